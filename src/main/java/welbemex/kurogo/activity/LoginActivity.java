/*
 * Acts as a pass-through login step that does its work in onResume rather than onCreate. It copies
 * the intent extras into a string map, builds a login request with the current session, and lets
 * the login manager handle it if it can. It then opens ModuleActivity and finishes. onNewIntent
 * merges new extras into the stored intent so the next resume sees them. Closing uses a fade.
 */
package welbemex.kurogo.activity;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import base.BaseLoginActivity;
import base.LoginScreen;

import com.blackboard.android.central.ucf.R;

import di.Components;
import di.SessionProvider;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import login.LoginManager;
import login.LoginRequest;

import welbemex.kurogo.application.KurogoApplication;

import prefs.AppPreferences;

import site.Session;

import timber.log.Timber;

public class LoginActivity extends BaseLoginActivity implements LoginScreen {
    /**
     * Supplies the current session that goes into each login request.
     */
    public final SessionProvider injector = Components.INSTANCE.from(KurogoApplication.instance);

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    public final void onResume() {
        // Preferences are reloaded before the base class resumes, so both see current stored
        // values.
        AppPreferences.reload();
        super.onResume();
        Timber.Forest.d("resume login activity");
        if (findViewById(R.id.loginLoader) != null) {
            findViewById(R.id.loginLoader).setVisibility(View.VISIBLE);
        }
        BaseBundle bundle = getIntent().getExtras();
        Session session = this.injector.getSession();

        // Copy the intent extras into a map of string values.
        Set<String> keySet = bundle.keySet();
        // The map is sized from the key count, with a floor of 16; a small bundle of, say, 3 keys
        // gets a value under 16, so 16 is used.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(keySet, 10));
        if (capacity < 16) {
            capacity = 16;
        }

        Map<String, String> extrasMap = new LinkedHashMap<>(capacity);
        for (String key : keySet) {
            String text;
            Object value = bundle.get(key);
            // A key with a null value is still put in the map, with a null string.
            if (value != null) {
                text = value.toString();
            } else {
                text = null;
            }
            extrasMap.put(key, text);
        }

        LoginRequest loginRequest = LoginRequest.Factory.create(extrasMap, session);
        LoginManager loginManager = Components.INSTANCE.from(getApplication()).getLoginManager();

        // ModuleActivity opens and this screen finishes whether or not the manager accepted the
        // request.
        if (loginManager.canHandle(loginRequest)) {
            loginManager.handle(loginRequest);
        }
        this.startActivity(new Intent(this, ModuleActivity.class));
        this.finish();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Extras are merged into the stored intent, so a key sent again replaces its old
            // value.
            getIntent().putExtras(bundle);
        }
        Timber.Forest.d("new intent");
    }
}
