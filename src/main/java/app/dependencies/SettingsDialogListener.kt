/*
 * Starts that settings screen from the given activity whatever button index the dialog passes in.
 */
package app.dependencies

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

/** Opens the wireless settings. */
class SettingsDialogListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) =
        activity.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
}
