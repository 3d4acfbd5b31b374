// Stand-in for the window and encoding types of the obfuscated package c.
package c

import android.view.Window

interface WindowAdjuster {
    fun adjust(window: Window)
}

class EncodingParams
