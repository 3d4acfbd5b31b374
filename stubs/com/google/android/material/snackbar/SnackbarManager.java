// Stand-in for Material Components' SnackbarManager: tracks the bar currently shown.
package com.google.android.material.snackbar;

public final class SnackbarManager {
    /**
     * Empty here; Material's Callback declares show and dismiss methods.
     */
    public interface Callback {}

    private static final SnackbarManager INSTANCE = new SnackbarManager();
    public final Object lock = new Object();
    private Callback current;

    public static SnackbarManager getInstance() { return INSTANCE; }

    public boolean isCurrent(Callback callback) { return current == callback; }

    void setCurrent(Callback callback) {
        synchronized (lock) { current = callback; }
    }
}
