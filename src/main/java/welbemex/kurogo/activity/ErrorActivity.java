package welbemex.kurogo.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import base.BaseActivity;

import com.blackboard.android.central.ucf.R;

import welbemex.kurogo.application.KurogoApplication;

import prefs.AppPreferences;

import app.session.ServerSession;

import app.tag.MenuTag;
import site.Site;
import site.SiteRegistry;

import util.ServerUrls;
import util.UrlParser;

import timber.log.Timber;

public class ErrorActivity extends BaseActivity {
    @Override
    public void menuClick(View view) {
        super.menuClick(view);
        // Finishing after the base handler keeps this error screen from staying behind whatever
        // the menu opened.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras are read with no null check, so the launching intent must carry at least one
        // extra.
        Bundle bundle = getIntent().getExtras();

        TextView titleTextView = findViewById(R.id.errorActivityTitleText);
        Intent intent = getIntent();
        // Without an error_title extra the title view keeps its layout text.
        if (bundle.containsKey("error_title")) {
            titleTextView.setText(bundle.getString("error_title"));
        }

        TextView messageTextView = findViewById(R.id.errorActivityDescriptionText);
        if (bundle.containsKey("error_message")) {
            messageTextView.setText(bundle.getString("error_message"));
        } else {
            // The message view is hidden rather than left blank, so it takes no space when there
            // is no message.
            messageTextView.setVisibility(View.GONE);
        }

        String html = intent.getStringExtra("error_html");
        if (html != null) {
            WebView webView = findViewById(R.id.errorActivityDescriptionWebView);
            webView.setWebViewClient(new ResetServerWebViewClient());
            webView.setWebChromeClient(new TitleWebChromeClient());
            webView.setVisibility(View.VISIBLE);
            // No base URL is given, and any link the page follows goes through
            // ResetServerWebViewClient, not a normal load.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @Override
    public final void runSearch(MenuTag menuTag) {
        super.runSearch(menuTag);
        // Like menuClick, the search runs through the base class first and then this screen
        // closes.
        finish();
    }

    public final class ResetServerWebViewClient extends WebViewClient {
        // A kgonative://resetserver link forgets the saved root server and switches back to the app URL.
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (scheme != null && scheme.equals("kgonative")) {
                String host = uri.getHost();
                if ("resetserver".equals(host)) {
                    SharedPreferences prefs = AppPreferences.getPreferences();
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.remove("LastRootServer");
                        editor.apply();
                    }
                    String url2 = KurogoApplication.getAppUrl();
                    Site site = SiteRegistry.findSite(url2);
                    if (site != null) {
                        String serverUrl;
                        // A site with a root URL has its server URL parsed from that root;
                        // otherwise the app URL is used unchanged.
                        boolean isModernApp = site.getRootUrl() != null;
                        if (isModernApp) {
                            serverUrl = ServerUrls.toServerUrl(UrlParser.parse(site.getRootUrl()));
                        } else {
                            serverUrl = KurogoApplication.getAppUrl();
                        }
                        Timber.Forest.d("Switching app URL to: " + serverUrl);
                        try {
                            // A session is built for the chosen URL and then activated; any
                            // failure is only logged, and the error screen stays open.
                            new ServerSession(serverUrl);
                            ServerSession.activate();
                        } catch (Exception e) {
                            Timber.Forest.d("Exception switching apps: " + e.toString());
                        }
                    }
                }
            }
            // Returning true for every URL means the WebView never navigates, so links other than
            // resetserver do nothing.
            return true;
        }
    }

    public final class TitleWebChromeClient extends WebChromeClient {
        @Override
        public final void onReceivedTitle(WebView web, String title) {
            // Null or empty titles are ignored, so the action bar keeps its current title.
            if (title != null && title.length() > 0) {
                ErrorActivity.this.getSupportActionBar().setTitle(title);
            }
        }
    }
}
