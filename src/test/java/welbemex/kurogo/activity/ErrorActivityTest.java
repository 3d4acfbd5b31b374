/*
 * Starts ErrorActivity from intents carrying a title and either a plain message or an HTML body,
 * and checks which description view each choice shows. It also calls the web view's clients
 * directly to test link handling and page titles, and checks that menu and search selections open
 * a VIEW intent and finish the screen. Each test builds fresh, fully set-up activities through
 * start, while preferences and the current ServerSession are application-wide and shared.
 */
package welbemex.kurogo.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import app.session.ServerSession;
import app.tag.MenuTag;
import prefs.AppPreferences;
import com.blackboard.android.central.ucf.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import welbemex.kurogo.application.KurogoApplication;

@RunWith(RobolectricTestRunner.class)
public class ErrorActivityTest {
    /**
     * A null argument leaves its extra out entirely, and that choice is what sends the activity
     * down the text branch or the HTML branch. The layout id is passed in through the
     * LayoutResource extra.
     */
    private static ErrorActivity start(String message, String html) {
        Intent intent = new Intent(KurogoApplication.instance, ErrorActivity.class)
                .putExtra("error_title", "Oops").putExtra("LayoutResource", R.layout.activity_error);
        if (message != null) intent.putExtra("error_message", message);
        if (html != null) intent.putExtra("error_html", html);
        return Robolectric.buildActivity(ErrorActivity.class, intent).setup().get();
    }

    @Test
    public void showsTexts() {
        ErrorActivity a = start("No network", null);
        assertEquals("Oops", ((TextView) a.findViewById(R.id.errorActivityTitleText)).getText().toString());
        assertEquals("No network", ((TextView) a.findViewById(R.id.errorActivityDescriptionText)).getText().toString());

        // With only HTML, the plain text view must be GONE and the web view must have loaded the
        // exact HTML string.
        a = start(null, "<p>Down</p>");
        assertEquals(View.GONE, a.findViewById(R.id.errorActivityDescriptionText).getVisibility());
        WebView web = a.findViewById(R.id.errorActivityDescriptionWebView);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("<p>Down</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void resetServerLink() {
        WebView web = start(null, "<a>x</a>").findViewById(R.id.errorActivityDescriptionWebView);
        SharedPreferences prefs = AppPreferences.getPreferences();
        prefs.edit().putString("LastRootServer", "http://127.0.0.1:9000/").commit();
        ServerSession before = ServerSession.getCurrent();
        WebViewClient client = shadowOf(web).getWebViewClient();
        // An ordinary link must leave the saved server and the very same session instance in
        // place.
        client.shouldOverrideUrlLoading(web, "https://127.0.0.1:8000/other");
        assertTrue(prefs.contains("LastRootServer"));
        assertSame(before, ServerSession.getCurrent());

        client.shouldOverrideUrlLoading(web, "kgonative://resetserver");
        assertFalse(prefs.contains("LastRootServer"));
        assertEquals("http://127.0.0.1:8000", ServerSession.getCurrent().serverUrl);
    }

    @Test
    public void pageTitle() {
        ErrorActivity a = start(null, "<p>x</p>");
        WebView web = a.findViewById(R.id.errorActivityDescriptionWebView);
        WebChromeClient client = shadowOf(web).getWebChromeClient();
        client.onReceivedTitle(web, "Help");
        // An empty title after "Help" must not replace the action bar title.
        client.onReceivedTitle(web, "");
        assertEquals("Help", a.getActionBar().getTitle().toString());
    }

    @Test
    public void menuAndSearchOpenTagUrl() {
        ErrorActivity a = start("m", null);
        View item = new View(a);
        // menuClick reads the MenuTag stored under the left_drawer_list key, and the view also
        // carries the plain "row" tag.
        item.setTag(R.id.left_drawer_list, new MenuTag("http://127.0.0.1:8000/news"));
        item.setTag("row");
        a.menuClick(item);
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1:8000/news", opened.getDataString());
        assertTrue(a.isFinishing());

        // A fresh activity is needed because the first one is already finishing.
        a = start("m", null);
        a.runSearch(new MenuTag("http://127.0.0.1:8000/map"));
        assertEquals("http://127.0.0.1:8000/map", shadowOf(a).getNextStartedActivity().getDataString());
        assertTrue(a.isFinishing());
    }
}
