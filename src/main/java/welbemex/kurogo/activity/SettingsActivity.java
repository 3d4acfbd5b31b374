/*
 * Shows the settings screen by inflating its layout and adding a new SettingsFragment into the
 * settings container through a fragment transaction.
 */
package welbemex.kurogo.activity;

import android.os.Bundle;

import com.blackboard.android.central.ucf.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import welbemex.kurogo.fragment.SettingsFragment;

public final class SettingsActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
        // The fragment is added with a null tag, so it can be found only by its container id.
        fragmentTransaction.doAddOp(R.id.settings_container, new SettingsFragment(), null, 2);
        fragmentTransaction.commitInternal(false);
    }
}
