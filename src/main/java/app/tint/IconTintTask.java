/*
 * Runnable that tints its drawable with one fixed colour; IconResetTask removes such a tint.
 */
package app.tint;

import android.graphics.drawable.Drawable;

public final class IconTintTask implements Runnable {
    private final Drawable drawable;

    public IconTintTask( Drawable drawable ) {
        this.drawable = drawable;
    }

    public void run() {
        drawable.setTint( 0xFF212121 );
    }
}
