// Stand-in for Material Components' SnackbarManager (obfuscated as h): tracks the bar currently shown.
package com.google.android.material.snackbar;

public final class h_2 {
    private static final h_2 INSTANCE = new h_2();
    public final Object a = new Object();
    private BaseTransientBottomBar.e current;

    public static h_2 b() { return INSTANCE; }

    public boolean c(BaseTransientBottomBar.e callback) { return current == callback; }

    void set(BaseTransientBottomBar.e callback) {
        synchronized (a) { current = callback; }
    }
}
