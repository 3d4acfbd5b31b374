// Stand-in for Picasso's Target (obfuscated as e9): receives an image load's outcome.
package e9;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface a0_2 {
    void b();
    void c(Bitmap bitmap, int loadedFrom);
    void a(Drawable placeholder);
}
