/*
 * Waits for the current activity, builds a non-cancelable not-connected alert for it, then shows
 * that alert each time the connection state is anything other than Connected. The settings button
 * goes through SettingsDialogListener and cancel through ActivityClickListener, both bound to the
 * same activity.
 */
package app.dependencies

import android.app.AlertDialog
import app.R
import kotlinx.coroutines.flow.filter
import ui.ActivityClickListener

class InternetConnectionDialog(private val owner: EntryPointDependenciesImpl) {

    suspend operator fun invoke() {
        val activity = owner.activityHolder().awaitActivity()
        AlertDialog.Builder(activity)
            .setTitle(R.string.error_not_connected)
            .setCancelable(false)
            .setMessage(R.string.error_not_connected_detail)
            .setPositiveButton(R.string.common_settings, SettingsDialogListener(activity))
            .setNegativeButton(android.R.string.cancel, ActivityClickListener(activity))
            .create().also {
                // collect suspends while the connection states keep arriving, so the dismiss after
                // it runs only once that flow completes normally.
                owner.connectionStates.filter(ConnectedPredicate()).collect(DialogShowCollector(it))
            }.dismiss()
    }
}
