/*
 * Tests LoginActivity's token handling and TabLoginActivity's choice between a Custom Tabs browser
 * and a plain VIEW intent. Robolectric's package manager is used to register a browser that offers
 * the custom tabs service, or to leave it out. ActivityController drives the lifecycle, so the
 * tests can read the started intents, the result codes and the service connections bound and
 * unbound by customTabsHelper.
 */
package welbemex.kurogo.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import browser.BrowserPackages;
import com.blackboard.android.central.ucf.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import welbemex.kurogo.application.KurogoApplication;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Extra key that Custom Tabs uses for the toolbar color, read back from the opened intent.
     */
    private static final String COLOR = "android.support.customtabs.extra.TOOLBAR_COLOR";

    @Test
    public void loginStoresTokenAndOpensModules() {
        KurogoApplication app = KurogoApplication.instance;
        // Without a token the test expects no stored token, a jump to ModuleActivity, and the
        // login screen finishing.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("from", "web")).setup();
        assertNull(app.getSession().token);
        assertEquals(ModuleActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(c.get().isFinishing());

        // The token arrives through onNewIntent and is stored by the next resume. The original
        // "from" extra is still present, so getIntent keeps returning the starting intent.
        c.newIntent(new Intent().putExtra("token", "abc")).pause().resume();
        assertEquals("abc", app.getSession().token);
        assertEquals("web", c.get().getIntent().getStringExtra("from"));
    }

    private static ActivityController<TabLoginActivity> tab(Intent intent) {
        return Robolectric.buildActivity(TabLoginActivity.class, intent).setup();
    }

    @Test
    public void tabLoginWithCustomTabs() {
        KurogoApplication app = KurogoApplication.instance;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // A browser activity that handles http VIEW and a service answering ACTION_CUSTOM_TABS,
        // both in one package, are what make the custom-tab path available.
        ComponentName browser = new ComponentName("org.browser", "Main"), service = new ComponentName("org.browser", "Tabs");
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addDataScheme("http");
        pm.addActivityIfNotPresent(browser);
        pm.addIntentFilterForActivity(browser, view);
        pm.addServiceIfNotPresent(service);
        pm.addIntentFilterForService(service, new IntentFilter(BrowserPackages.ACTION_CUSTOM_TABS));

        // The toolbar color is passed under a key read from a string resource. The test expects
        // the /app path on this host to be opened as /login.html.
        ActivityController<TabLoginActivity> c = tab(new Intent().putExtra("LoginActivity", "http://127.0.0.1:8000/app")
                .putExtra(app.getString(R.string.top_navigation_bar_theme_background_color), 0xFF112233));
        Intent opened = shadowOf(c.get()).getNextStartedActivity();
        assertEquals("org.browser", opened.getPackage());
        assertEquals("http://127.0.0.1:8000/login.html", opened.getDataString());
        assertEquals(0xFF112233, opened.getIntExtra(COLOR, 0));
        ServiceConnection conn = c.get().customTabsHelper.connection;
        assertTrue(shadowOf(app).getBoundServiceConnections().contains(conn));

        // Coming back to the activity after the tab opened finishes it with RESULT_CANCELED, and
        // stopping it then unbinds the connection.
        c.pause().resume();
        assertTrue(c.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(c.get()).getResultCode());
        c.stop();
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(conn));

        // A URL on another host opens unchanged. Without a color extra, the default navbar color
        // resource is used.
        opened = shadowOf(tab(new Intent().putExtra("LoginActivity", "http://elsewhere.test/in")).get()).getNextStartedActivity();
        assertEquals("http://elsewhere.test/in", opened.getDataString());
        assertEquals(app.getColor(R.color.defaultNavbarBackgroundColor), opened.getIntExtra(COLOR, 0));
    }

    @Test
    public void tabLoginWithoutCustomTabs() {
        // With no browser registered, the fallback is a plain VIEW intent aimed at no package, and
        // no service is bound.
        TabLoginActivity a = tab(new Intent().putExtra("LoginActivity", "http://elsewhere.test/in")).get();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://elsewhere.test/in", opened.getDataString());
        assertNull(opened.getPackage());
        assertNull(a.customTabsHelper.connection);

        // With no URL extra at all, the activity finishes without starting anything.
        a = tab(new Intent()).get();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
