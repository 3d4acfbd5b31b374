// Stand-in for Material Components' BaseTransientBottomBar: a bar added at the bottom of its parent while shown.
package com.google.android.material.snackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BaseTransientBottomBar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public interface ContentViewCallback { void a(); }

    public final class e {}

    public final FrameLayout i;
    public int k;
    public final e w = new e();
    private final ViewGroup parent;
    private final ContentViewCallback callback;

    protected BaseTransientBottomBar(Context context, ViewGroup parent, View content, ContentViewCallback callback) {
        this.parent = parent;
        this.callback = callback;
        i = new FrameLayout(context);
        i.addView(content);
    }

    public void i() {
        h_2.b().set(w);
        parent.addView(i, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        callback.a();
        if (k != LENGTH_INDEFINITE) {
            new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, k > 0 ? k : 1500);
        }
    }

    public void dismiss() {
        parent.removeView(i);
        if (h_2.b().c(w)) h_2.b().set(null);
    }
}
