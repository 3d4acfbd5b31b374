// Stand-in for Picasso (obfuscated as e9): downloads an image off the main thread and hands it to a target.
package e9;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class r_2 {
    private static final r_2 INSTANCE = new r_2();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<a0_2, Object> pending = new ConcurrentHashMap<>();

    public static r_2 e() { return INSTANCE; }

    public void b(a0_2 target) { pending.remove(target); }

    public void load(String url, a0_2 target) {
        Object token = new Object();
        pending.put(target, token);
        main.post(() -> target.a(null));
        new Thread(() -> {
            Bitmap bitmap = null;
            // an http URL's stream comes from its HttpURLConnection
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            Bitmap result = bitmap;
            main.post(() -> {
                if (!pending.remove(target, token)) return;
                if (result != null) target.c(result, 2);
                else target.b();
            });
        }).start();
    }
}
