/*
 * reload reads KurogoApplication.instance, so it needs the application created; until it runs,
 * isReady is false and getPreferences returns null.
 */
package prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import welbemex.kurogo.application.KurogoApplication;

/**
 * The app's default shared preferences, available once loaded.
 */
public final class AppPreferences {
    private static SharedPreferences preferences;

    public static boolean isReady() {
        return preferences != null;
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    public static void reload() {
        preferences = PreferenceManager.getDefaultSharedPreferences( KurogoApplication.instance );
    }
}
