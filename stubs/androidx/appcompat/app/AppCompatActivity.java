// Stand-in for AndroidX's AppCompatActivity: the framework Activity with the support calls
// that the app makes, handed on to the framework's own.
package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    /**
     * Returns a new wrapper on each call, unlike AndroidX, which keeps one manager.
     */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBar(actionBar);
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public void supportInvalidateOptionsMenu() {
        invalidateOptionsMenu();
    }
}
