package ui

import android.app.Activity
import android.content.DialogInterface

/** Finishes the activity; the int is the merged lambda's index. */
class ActivityClickListener(private val activity: Activity, index: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = activity.finish()
}
