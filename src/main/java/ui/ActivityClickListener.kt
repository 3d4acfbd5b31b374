/*
 * Any dialog button given this handler ends its activity, whatever index it receives.
 */
package ui

import android.app.Activity
import android.content.DialogInterface

/** Finishes the activity. */
class ActivityClickListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = activity.finish()
}
