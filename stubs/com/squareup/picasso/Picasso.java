// Stand-in for Picasso: downloads an image off the main thread and hands it to a target.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Picasso {
    public enum LoadedFrom { MEMORY, DISK, NETWORK }

    private static final Picasso INSTANCE = new Picasso();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Target, Object> pending = new ConcurrentHashMap<>();

    public static Picasso get() { return INSTANCE; }

    public void cancelRequest(Target target) { pending.remove(target); }

    public RequestCreator load(String url) { return new RequestCreator(this, url); }

    void load(String url, Target target) {
        Object token = new Object();
        pending.put(target, token);
        // Posted, so it runs after into returns; Picasso calls it before.
        main.post(() -> target.onPrepareLoad(null));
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
                // Always reports NETWORK, with no memory or disk cache, unlike Picasso.
                if (result != null) target.onBitmapLoaded(result, LoadedFrom.NETWORK);
                else target.onBitmapFailed(new IOException("Failed to decode " + url), null);
            });
        }).start();
    }
}
