// Stand-in for AndroidX's MenuItemCompat (obfuscated as p0): sets a menu item's content description.
package p0;

import android.view.MenuItem;

public final class u_2 {
    public static void a(MenuItem item, CharSequence text) { item.setContentDescription(text); }
}
