// Stand-in for AndroidX's MenuItemCompat: sets a menu item's content description.
package androidx.core.view;

import android.view.MenuItem;

public final class MenuItemCompat {
    public static void setContentDescription(MenuItem item, CharSequence text) { item.setContentDescription(text); }
}
