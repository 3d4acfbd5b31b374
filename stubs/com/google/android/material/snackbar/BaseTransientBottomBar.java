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

    public interface ContentViewCallback { void animateContentIn(int delay, int duration); }

    private final FrameLayout view;
    private int duration;
    public final SnackbarManager.Callback managerCallback = new SnackbarManager.Callback() {};
    private final ViewGroup parent;
    private final ContentViewCallback callback;

    protected BaseTransientBottomBar(Context context, ViewGroup parent, View content, ContentViewCallback callback) {
        this.parent = parent;
        this.callback = callback;
        view = new FrameLayout(context);
        view.addView(content);
    }

    public View getView() { return view; }

    public void setDuration(int duration) { this.duration = duration; }

    public void show() {
        // Shows at once, neither queuing behind nor dismissing a bar already shown, unlike
        // Material's manager.
        SnackbarManager.getInstance().setCurrent(managerCallback);
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        callback.animateContentIn(0, 0);
        // LENGTH_LONG also waits 1500 ms here, where Material waits 2750 ms.
        if (duration != LENGTH_INDEFINITE) {
            new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, duration > 0 ? duration : 1500);
        }
    }

    public void dismiss() {
        parent.removeView(view);
        if (SnackbarManager.getInstance().isCurrent(managerCallback)) SnackbarManager.getInstance().setCurrent(null);
    }
}
