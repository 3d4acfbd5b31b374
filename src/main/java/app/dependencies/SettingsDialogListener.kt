package app.dependencies

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

/** Opens the wireless settings; the int is the merged lambda's index. */
class SettingsDialogListener(private val activity: Activity, index: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) =
        activity.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
}
