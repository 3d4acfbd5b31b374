/*
 * Runs ModuleActivity against a local JDK HttpServer that serves whatever bytes the files map
 * holds, so the navigation and user-menu fetches go over real HTTP. Before each test, a server
 * starts on a free loopback port and a ServerSession is created for it and activated. Each test
 * then fills files through serve, starts the activity, and uses await to pump the main looper
 * until the asynchronous results show in the views. The tests cover filling the drawer, a failed
 * fetch, drawer toggling, the user menu, theme colors and the bottom loader.
 */
package welbemex.kurogo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.navigation.NavigationData;
import app.session.ServerSession;
import app.ui.menu.BaseMenuActivity;

import com.blackboard.android.central.ucf.R;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ModuleActivityTest {
    /**
     * The JSON is deliberately left unclosed: tests append "}" or a theme object plus "}", so NAV
     * + "}" yields the two items News and Map.
     */
    private static final String NAV = "{\"title\":\"Campus\",\"items\":[{\"title\":\"News\",\"url\":\"http://news.test/\"},"
            + "{\"title\":\"Map\",\"url\":\"http://map.test/\"}]";

    /**
     * A concurrent map, because the server's handler thread reads it while the test thread writes
     * it.
     */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = files.get(exchange.getRequestURI().getPath());
            // A length of -1 sends no body, so an unknown path gets an empty 404.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        base = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
        // The session for base is built before activate is called, and the tests rely on this to
        // send the activity's fetches to this server.
        new ServerSession(base);
        ServerSession.activate();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // listeners is static, so clearing it keeps activities registered in one test from
        // receiving callbacks in the next.
        ServerSession.listeners.clear();
    }

    private void serve(String path, String body) {
        files.put(path, body.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Up to 250 rounds of 20 ms, about 5 s. The sleep lets the server and worker threads run, and
     * idleFor delivers their posted callbacks. The final assert fails if the condition never
     * became true.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    private ModuleActivity startWithMenu() throws InterruptedException {
        ModuleActivity activity = Robolectric.buildActivity(ModuleActivity.class).setup().get();
        // A non-null adapter is the sign that the navigation menu has been loaded into the drawer.
        await(() -> activity.leftDrawerList.getAdapter() != null);
        return activity;
    }

    private static Object tint(ModuleActivity activity) {
        // Reads the private tint of the navigation icon's bitmap state by reflection; null means
        // the icon has no tint.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(activity.toolbar.getNavigationIcon(), "mBitmapState"), "mTint");
    }

    @Test
    public void startFillsTheDrawerFromTheNavigationMenu() throws Exception {
        serve("/navigation.json", NAV + "}");
        ModuleActivity activity = startWithMenu();

        assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
        assertEquals(2, activity.leftDrawerList.getAdapter().getCount());
        assertEquals("Map", ((NavigationData) activity.leftDrawerList.getAdapter().getItem(1)).getTitle());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, activity.drawerLayout.getDrawerLockMode());
    }

    @Test
    public void unreachableServerIsLoggedAndLeavesTheScreen() throws Exception {
        // The server is stopped before the activity starts, so the navigation fetch must fail. The
        // test waits for the logged failure, then expects the toolbar hidden, no adapter and the
        // drawer locked closed.
        server.stop(0);
        ModuleActivity activity = Robolectric.buildActivity(ModuleActivity.class).setup().get();
        await(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("navigation menu failed")));

        assertEquals(View.INVISIBLE, activity.toolbar.getVisibility());
        assertNull(activity.leftDrawerList.getAdapter());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.drawerLayout.getDrawerLockMode());
    }

    @Test
    public void homeButtonTogglesTheDrawerAndAnItemOpensItsUrl() throws Exception {
        serve("/navigation.json", NAV + "}");
        ModuleActivity activity = startWithMenu();
        // The toolbar's ImageButton child is taken to be the home button.
        ImageButton home = null;
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                home = (ImageButton) activity.toolbar.getChildAt(i);
            }
        }
        home.performClick();
        assertTrue(activity.drawerLayout.isDrawerOpen(activity.leftDrawer));
        home.performClick();
        assertFalse(activity.drawerLayout.isDrawerOpen(activity.leftDrawer));

        home.performClick();
        ListView list = activity.leftDrawerList;
        // Position 1 is "Map". Clicking it must close the drawer and open its URL.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertFalse(activity.drawerLayout.isDrawerOpen(activity.leftDrawer));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://map.test/", intent.getDataString());
    }

    @Test
    public void profileItemFetchesTheUserMenuAndShowsIt() throws Exception {
        // Nothing is served yet, so the first fetch gets 404s, and the test waits for the user
        // item to turn disabled.
        ModuleActivity activity = Robolectric.buildActivity(ModuleActivity.class).setup().get();
        await(() -> activity.userMenuItem != null && !activity.userMenuItem.isEnabled());

        serve("/navigation.json", NAV + "}");
        serve("/user.json", "{\"title\":\"sam\",\"displayTitle\":\"Sam Student\"}");
        // The first selection, once files exist, reloads the navigation menu and re-enables the
        // item. The second selection fetches the user menu, where displayTitle wins over title.
        activity.onOptionsItemSelected(activity.userMenuItem);
        await(() -> ServerSession.getNavigationData() != null);
        assertTrue(activity.userMenuItem.isEnabled());
        activity.onOptionsItemSelected(activity.userMenuItem);
        await(() -> "Sam Student".contentEquals(activity.userMenuItem.getTitle()));
        assertTrue(activity.userMenuItem.isEnabled());
        assertEquals(R.drawable.menu_user, shadowOf(activity.userMenuItem.getIcon()).getCreatedFromResId());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        // An 8x8 PNG is served at /me.png. A created-from resource id of -1 means the icon was
        // built from that image rather than from a drawable resource.
        files.put("/me.png", png.toByteArray());
        serve("/user.json", "{\"title\":\"sam\",\"image\":\"" + base + "me.png\"}");
        new BaseMenuActivity.FetchUserMenuTask().execute();
        await(() -> activity.userMenuItem.getIcon() instanceof BitmapDrawable
                && shadowOf(activity.userMenuItem.getIcon()).getCreatedFromResId() == -1);
        assertEquals("sam", activity.userMenuItem.getTitle().toString());
        assertTrue(activity.toolbar.getNavigationIcon() instanceof BitmapDrawable);
        assertNotNull(((BitmapDrawable) activity.toolbar.getNavigationIcon()).getBitmap());
    }

    @Test
    public void navigationThemeRestylesTheScreen() throws Exception {
        // The colors use three forms: "#F00" must expand to 0xFFFF0000, "#00FF00" to green, and
        // "0000FF" without "#" to blue. The iconTheme "DaRk" must select the dark user icon and
        // tint the navigation icon.
        serve("/navigation.json", NAV + ",\"theme\":{\"titleTextColor\":\"#F00\",\"primaryColor\":\"#00FF00\","
                + "\"backgroundColor\":\"0000FF\",\"iconTheme\":\"DaRk\"}}");
        serve("/user.json", "{\"title\":\"sam\"}");
        ModuleActivity activity = startWithMenu();
        new BaseMenuActivity.FetchUserMenuTask().execute();
        await(() -> activity.userMenuItem.isEnabled() && "sam".contentEquals(activity.userMenuItem.getTitle()));

        TextView title = null;
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof TextView) {
                title = (TextView) activity.toolbar.getChildAt(i);
            }
        }
        assertEquals(0xFFFF0000, title.getCurrentTextColor());
        assertEquals(0xFF0000FF, ((ColorDrawable) activity.drawerLayout.getBackground()).getColor());
        assertEquals(0xFF0000FF, ((ColorDrawable) activity.leftDrawer.getBackground()).getColor());
        assertEquals(0xFF0000FF, ((ColorDrawable) activity.leftDrawerList.getBackground()).getColor());
        // The task description is a private field of Activity, so it is read by reflection.
        ActivityManager.TaskDescription task = ReflectionHelpers.getField(activity, "mTaskDescription");
        assertEquals(0xFF00FF00, task.getPrimaryColor());
        assertEquals(R.drawable.menu_user_dark, shadowOf(activity.userMenuItem.getIcon()).getCreatedFromResId());
        assertNotNull(tint(activity));

        // "darker" must not count as dark: the tint goes away and the normal user icon returns.
        serve("/navigation.json", NAV + ",\"theme\":{\"iconTheme\":\"darker\"}}");
        new BaseMenuActivity.FetchNavigationTask().execute();
        await(() -> tint(activity) == null);
        assertEquals(R.drawable.menu_user, shadowOf(activity.userMenuItem.getIcon()).getCreatedFromResId());
    }

    @Test
    public void bottomLoaderShowsOnceAndNotWhenFinishing() throws Exception {
        ModuleActivity activity = Robolectric.buildActivity(ModuleActivity.class).setup().get();
        FrameLayout content = activity.findViewById(R.id.content_frame);
        activity.showBottomLoader();
        // A second call must not add another loader: one child, placed at the bottom.
        activity.showBottomLoader();
        assertEquals(1, content.getChildCount());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams()).gravity);

        ModuleActivity finishing = Robolectric.buildActivity(ModuleActivity.class).setup().get();
        finishing.finish();
        // An activity that is finishing must not get a loader at all.
        finishing.showBottomLoader();
        assertEquals(0, ((FrameLayout) finishing.findViewById(R.id.content_frame)).getChildCount());
    }
}
