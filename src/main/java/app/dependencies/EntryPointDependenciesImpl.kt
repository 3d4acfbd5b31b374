/*
 * Holds the app-wide objects that screens reach through the application: an ActivityHolder
 * tracking the resumed activity, one TabsViewModel and a cold flow of connectivity changes.
 * Construction registers the holder with the Application and launches InternetConnectionDialog on
 * the main scope, so the holder starts seeing activities from then on. waitForTabChange links the
 * tab store to callers that must wait for a given tab.
 */
package app.dependencies

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import network.ConnectionState

class EntryPointDependenciesImpl(application: Application) {
    private val holder = ActivityHolder()
    private val tabs = TabsViewModel()

    /**
     * Each collector registers its own default-network callback and unregisters it when its
     * collection is cancelled; availability maps to Connected and loss to NotConnected, and
     * trySend drops an event rather than block the system callback when the buffer is full.
     */
    val connectionStates = callbackFlow<ConnectionState> {
        val manager = application.getSystemService(ConnectivityManager::class.java)!!
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { trySend(ConnectionState.Connected) }
            override fun onLost(network: Network) { trySend(ConnectionState.NotConnected) }
        }
        manager.registerDefaultNetworkCallback(callback)
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }

    init {
        application.registerActivityLifecycleCallbacks(holder)
        MainScope().launch { InternetConnectionDialog(this@EntryPointDependenciesImpl)() }
    }

    fun activityHolder() = holder

    fun tabsViewModel() = tabs

    /**
     * StateFlow replays its current value, so this returns at once if tab index is already
     * selected; as the test shows, TabChangeFilterFlow keeps only values equal to index, so
     * selections 1, null, 2, 1 waited on with 1 complete at the first 1.
     */
    suspend fun waitForTabChange(index: Int) {
        TabChangeFilterFlow(tabs.store.tabState.map { it.selectedTab }, index).first()
    }

    /** Keeps the resumed activity. */
    class ActivityHolder : Application.ActivityLifecycleCallbacks {
        private val resumed = MutableStateFlow<Activity?>(null)

        /**
         * Suspends until some activity is resumed, and returns immediately when one already is.
         */
        suspend fun awaitActivity() = resumed.filterNotNull().first()

        override fun onActivityResumed(activity: Activity) { resumed.value = activity }
        /**
         * Clears only when the pausing activity is the one stored, so a pause arriving after
         * another activity's resume does not erase the newer one.
         */
        override fun onActivityPaused(activity: Activity) { resumed.compareAndSet(activity, null) }
        override fun onActivityCreated(activity: Activity, state: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
