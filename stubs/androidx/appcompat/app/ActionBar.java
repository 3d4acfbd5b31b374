// Stand-in for AndroidX's ActionBar: wraps the framework ActionBar.
package androidx.appcompat.app;

/**
 * Final wrapper here; AndroidX's ActionBar is abstract.
 */
public final class ActionBar {
    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) { this.actionBar = actionBar; }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) { actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp); }

    public void setTitle(CharSequence title) { actionBar.setTitle(title); }
}
