/*
 * Bottom bar that shows an arbitrary content view through Material's BaseTransientBottomBar, with
 * a callback that shows the content at once.
 */
package app.snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarLoader extends BaseTransientBottomBar {

    public SnackbarLoader( Context context, ViewGroup parent, View content, ContentCallback contentCallback ) {
        super( context, parent, content, contentCallback );
    }

    public static final class ContentCallback implements BaseTransientBottomBar.ContentViewCallback {
        private final View content;

        public ContentCallback( View content ) {
            this.content = content;
        }

        /**
         * Ignores delay and duration and makes the content fully opaque and visible right away, so
         * it appears without a fade.
         */
        public void animateContentIn( int delay, int duration ) {
            content.setAlpha( 1f );
            content.setVisibility( View.VISIBLE );
        }
    }
}
