/*
 * Opens SettingsActivity, checks that SettingsFragment sits in settings_container, and enters a
 * server URL into its LastRootServer preference. It then runs the application's onCreate again to
 * act as a restart and expects the current ServerSession to use that saved URL.
 */
package welbemex.kurogo.activity;

import static org.junit.Assert.*;
import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;
import app.session.ServerSession;
import com.blackboard.android.central.ucf.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import welbemex.kurogo.application.KurogoApplication;
import welbemex.kurogo.fragment.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Test
    public void savedServerIsUsedAtNextStart() {
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragment f = (PreferenceFragment) a.getFragmentManager().findFragmentById(R.id.settings_container);
        assertTrue(f instanceof SettingsFragment);
        assertSame(a.findViewById(R.id.settings_container), f.getView().getParent());
        EditTextPreference server = (EditTextPreference) f.findPreference("LastRootServer");
        // setText on an EditTextPreference persists the value to shared preferences.
        server.setText("http://127.0.0.1:9000/");

        // Calling onCreate directly re-runs startup on the same application instance, which stands
        // in for a fresh launch.
        KurogoApplication.instance.onCreate();
        assertEquals("http://127.0.0.1:9000/", ServerSession.getCurrent().serverUrl);
    }
}
