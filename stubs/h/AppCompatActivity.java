// Stand-in for the support library's AppCompatActivity (obfuscated as h): the framework Activity
// with the support calls that the app makes, handed on to the framework's own.
package h;

import android.app.ActionBar;
import android.app.Activity;
import android.widget.Toolbar;

public class AppCompatActivity extends Activity {
    public f1.FragmentManager getSupportFragmentManager() {
        return new f1.FragmentManager(getFragmentManager());
    }

    public SupportActionBar getSupportActionBar() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new SupportActionBar(actionBar);
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public void supportInvalidateOptionsMenu() {
        invalidateOptionsMenu();
    }
}
