/*
 * Opens the login URL taken from the LoginActivity extra in a Custom Tab, or in an external
 * browser when no Custom Tabs package is found. It binds to the Custom Tabs service while started
 * and unbinds on stop. The tabOpened flag means the browser is launched only once. The next
 * resume, such as after returning from the browser, sets a cancelled result and finishes. New
 * intents merge their extras into the stored intent.
 */
package welbemex.kurogo.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import base.LoginScreen;

import browser.BrowserPackages;

import com.blackboard.android.central.ucf.R;

import androidx.appcompat.app.AppCompatActivity;

import site.Site;
import site.SiteRegistry;

import tabs.CustomTabsHelper;
import tabs.CustomTabsServiceConnection;

import util.ExternalBrowser;

import timber.log.Timber;

public class TabLoginActivity extends AppCompatActivity implements LoginScreen {
    /**
     * Set after the first launch; from then on every onResume ends the screen instead of opening
     * another tab.
     */
    public boolean tabOpened = false;
    public CustomTabsHelper customTabsHelper;

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        customTabsHelper = new CustomTabsHelper();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            getIntent().putExtras(bundle);
        }
        Timber.Forest.d("new tab activity intent");
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (findViewById(R.id.loginLoader) != null) {
            findViewById(R.id.loginLoader).setVisibility(View.VISIBLE);
        }
        BaseBundle extras = getIntent().getExtras();
        // Missing extras, a missing URL key, or a tab already opened all end with RESULT_CANCELED
        // and the current intent.
        if (extras == null || !extras.containsKey("LoginActivity") || tabOpened) {
            setResult(Activity.RESULT_CANCELED, getIntent());
            finish();
            return;
        }
        // A null value means the caller gave no color, so the default navbar color is used below.
        Integer customToolbarColor = null;
        if (extras.containsKey(getString(R.string.top_navigation_bar_theme_background_color))) {
            customToolbarColor = extras.getInt(getString(R.string.top_navigation_bar_theme_background_color));
        }
        String url = extras.getString("LoginActivity");
        // A registered site replaces the raw URL with its login URL; otherwise the extra's URL is
        // opened as given.
        Site site = SiteRegistry.findSite(url);
        if (site != null) {
            url = site.getLoginUrl();
        }

        Intent customTabIntent = new Intent(Intent.ACTION_VIEW);
        Bundle extrasBundle = new Bundle();
        // Putting the session key with a null binder marks the intent as a Custom Tabs request
        // without a bound session.
        extrasBundle.putBinder("android.support.customtabs.extra.SESSION", null);
        customTabIntent.putExtras(extrasBundle);

        int toolbarColor = (customToolbarColor != null) ? customToolbarColor : getResources().getColor(R.color.defaultNavbarBackgroundColor);
        int titleVisibility = 1;

        customTabIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        customTabIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", titleVisibility);
        customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        Timber.Forest.d("open tab");

        Uri uri = Uri.parse(url);

        String sPackageName = BrowserPackages.findCustomTabsPackage(this);
        // With no Custom Tabs package the URL goes to the external browser, and the toolbar extras
        // are unused.
        if (sPackageName == null) {
            ExternalBrowser.open(this, url);
            Timber.Forest.d("fallback to system browser for login!");
        } else {
            customTabIntent.setPackage(sPackageName);
            customTabIntent.setData(uri);
            startActivity(customTabIntent, null);
        }

        // Set in both branches, so a fallback browser launch also counts as the one allowed
        // opening.
        tabOpened = true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Bound on every start and paired with the unbind in onStop.
        customTabsHelper.bindCustomTabsService(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Unbind from the custom tabs service if it is bound.
        CustomTabsHelper helper = customTabsHelper;
        // Unbinding happens only when a connection exists, and clearing the client and connection
        // keeps a later stop from unbinding again.
        CustomTabsServiceConnection connection = helper.connection;
        if (connection != null) {
            unbindService(connection);
            helper.client = null;
            helper.connection = null;
        }
    }
}
