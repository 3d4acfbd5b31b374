/*
 * Keeps the process-wide instance plus one Session and one LoginManager, served through
 * AppComponent so Components.from can reach them from any Application reference.
 */
package welbemex.kurogo.application;

import android.app.Application;

import app.dependencies.EntryPointDependenciesImpl;
import app.session.ServerSession;

import com.blackboard.android.central.ucf.R;

import di.AppComponent;

import login.LoginManager;

import prefs.AppPreferences;

import site.Session;

/**
 * Starts the app: loads the preferences, activates the session of the saved root server (or of
 * the app URL) and creates the dependencies, which start the no-connection dialog.
 */
public class KurogoApplication extends Application implements AppComponent {
    public static KurogoApplication instance;

    private final Session session = new Session();
    private final LoginManager loginManager = new LoginManager();
    public EntryPointDependenciesImpl dependencies;

    public static String getAppUrl() {
        return instance.getString(R.string.app_url);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because AppPreferences.reload and getAppUrl both read instance.
        instance = this;
        AppPreferences.reload();
        String server = AppPreferences.getPreferences().getString("LastRootServer", null);
        // A missing or empty saved server falls back to the app URL; the new session stays pending
        // until the activate call below.
        new ServerSession(server != null && !server.isEmpty() ? server : getAppUrl());
        ServerSession.activate();
        // Created last, after a current session exists, so the dialog and holder start with the
        // session in place.
        dependencies = new EntryPointDependenciesImpl(this);
    }

    @Override
    public Session getSession() {
        return session;
    }

    @Override
    public LoginManager getLoginManager() {
        return loginManager;
    }
}
