// Stand-in for the support library's ActionBar (obfuscated as h): wraps the framework ActionBar.
package h;

import android.app.ActionBar;

public final class SupportActionBar {
    private final ActionBar actionBar;

    SupportActionBar(ActionBar actionBar) { this.actionBar = actionBar; }

    /** Shows home as up. */
    public void f() { actionBar.setDisplayHomeAsUpEnabled(true); }

    /** Sets the title. */
    public void q(CharSequence title) { actionBar.setTitle(title); }
}
