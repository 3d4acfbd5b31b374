/*
 * Runnable that removes any tint from its drawable, undoing a tint such as IconTintTask applies.
 */
package app.iconreset;

import android.graphics.drawable.Drawable;

public final class IconResetTask implements Runnable {
    private final Drawable drawable;

    public IconResetTask( Drawable drawable ) {
        this.drawable = drawable;
    }

    public void run() {
        drawable.setTintList( null );
    }
}
