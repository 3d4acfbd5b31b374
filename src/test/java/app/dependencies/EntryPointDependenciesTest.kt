/*
 * Robolectric tests that drive EntryPointDependenciesImpl through the application and pin down the
 * flow adapters it relies on. The main looper is idled after each step because the coroutines run
 * on MainScope, whose work waits on the main looper until idle runs it.
 */
package app.dependencies

import android.app.Activity
import android.app.AlertDialog
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import navigation.ContentRequest
import navigation.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetwork
import site.SiteData
import site.SiteOptions
import tab.TabSelection
import theme.BottomNavigationTheme
import theme.SiteTheme
import theme.ThemeColor
import welbemex.kurogo.application.KurogoApplication

@RunWith(RobolectricTestRunner::class)
class EntryPointDependenciesTest {
    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun lostNetworkShowsNotConnectedDialog() {
        // setup takes the activity to resumed, so ActivityHolder has it before any loss is
        // reported.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        looper.idle()
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        for (button in listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE)) {
            // Invokes the default-network callback registered by connectionStates, once per
            // button, so each pass expects a fresh dialog.
            manager.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
            looper.idle()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertTrue(dialog.isShowing)
            assertEquals("Not connected", shadowOf(dialog).title)
            assertEquals("Check your network connection and try again.", shadowOf(dialog).message)
            // Not cancelable, so the back key does not dismiss it.
            assertFalse(shadowOf(dialog).isCancelable)
            dialog.getButton(button).performClick()
            looper.idle()
            assertFalse(dialog.isShowing)
        }
        // After both passes, one button has opened the wireless settings and the other has
        // finished the activity.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun requestSwitchTabOpensContentInSelectedTab() {
        // Uses the application's own dependencies, so both actions update the same tab store.
        val dependencies = (RuntimeEnvironment.getApplication() as KurogoApplication).dependencies
        val first = ContentRequest(MediaType("text/html"))
        val second = ContentRequest(MediaType("image/png"))
        // A null tab leaves selectedTab null and files the content under the null key.
        RequestSwitchTabAction(MainScope(), null, dependencies, first)()
        looper.idle()
        assertEquals(TabState(null, mapOf(null to first)), dependencies.tabsViewModel().store.tabState.value)
        // Tab 2 becomes selected and its content is added beside the earlier entry.
        RequestSwitchTabAction(MainScope(), 2, dependencies, second)()
        looper.idle()
        assertEquals(TabState(2, mapOf(null to first, 2 to second)), dependencies.tabsViewModel().store.tabState.value)
    }

    @Test
    fun flowsMapTheirValues() = runBlocking {
        val colored = SiteTheme(ThemeColor(5), null)
        val bottom = BottomNavigationTheme()
        val barred = SiteTheme(null, bottom)
        // A null SiteData maps to null, just like a SiteData without a theme.
        assertEquals(listOf(colored, null, null), SiteThemeFlow(flowOf(SiteData(colored), SiteData(null), null)).toList())
        // Maps each theme to its primary colour's int; no colour or no theme gives null.
        assertEquals(listOf(5, null, null), IntegerFlowMapper(flowOf(colored, barred, null)).toList())
        val bars = mutableListOf<BottomNavigationTheme?>()
        // BottomNavigationCollector forwards each theme's bottomNavigation, or null, to the
        // wrapped collector.
        flowOf(barred, colored, null).collect(BottomNavigationCollector(FlowCollector { bars += it }))
        assertEquals(listOf(bottom, null, null), bars)
        // true and false pass through unchanged; a null flag or null options give true.
        assertEquals(listOf(true, false, true, true),
            InvertedFlagFlow(flowOf(SiteOptions(true), SiteOptions(false), SiteOptions(null), null)).toList())
        // Keeps only values equal to the index, here 1, dropping null and 2.
        assertEquals(listOf(1, 1), TabChangeFilterFlow(flowOf(1, null, 2, 1), 1).toList())
        // null and 0 both become None, any other index, even -1, becomes Selected, and repeated
        // values are kept.
        assertEquals(listOf(TabSelection.None, TabSelection.None, TabSelection.Selected(3), TabSelection.Selected(3), TabSelection.Selected(-1)),
            TabSelectionFlow(flowOf(null, 0, 3, 3, -1)).toList())
    }
}
