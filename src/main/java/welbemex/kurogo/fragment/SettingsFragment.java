/*
 * Inflates the preference screen from XML; PreferenceFragment stores its values in the default
 * shared preferences that AppPreferences loads.
 */
package welbemex.kurogo.fragment;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.blackboard.android.central.ucf.R;

/**
 * The settings screen: the saved root server.
 */
public class SettingsFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
