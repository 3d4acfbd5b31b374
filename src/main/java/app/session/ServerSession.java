/*
 * Session state is static: the constructor only parks an instance as pending, and the static
 * getters read the current one, returning null before any activation. Updates are posted to the
 * main looper, so the fields are written there and listeners are called on the main thread in
 * registration order. The listener list is copy-on-write, so a listener may add or remove
 * listeners during a callback without disturbing the loop.
 */
package app.session;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.navigation.NavigationData;

/**
 * The server that the app talks to, with the menus and theme fetched from it. A new session
 * becomes the current one when activate() is called.
 */
public class ServerSession {
    public static final List<UserMenuUpdateListener> listeners = new CopyOnWriteArrayList<>();

    private static ServerSession current;
    private static ServerSession pending;
    private static final Handler mainHandler = new Handler( Looper.getMainLooper() );

    public final String serverUrl;
    private NavigationData navigationData;
    private NavigationData userMenuData;
    private SiteTheme siteTheme;

    public interface UserMenuUpdateListener {
        void userMenuUpdate( NavigationData newData );

        void navigationMenuUpdate( NavigationData newData );
    }

    public ServerSession( String serverUrl ) {
        this.serverUrl = serverUrl;
        // A second construction before activate() replaces the earlier pending session, so the
        // last one built wins.
        pending = this;
    }

    public static void activate() {
        // With nothing pending, a repeated call leaves the current session unchanged.
        if( pending != null ) {
            current = pending;
            pending = null;
        }
    }

    public static ServerSession getCurrent() {
        return current;
    }

    public static NavigationData getNavigationData() {
        return current == null ? null : current.navigationData;
    }

    public static NavigationData getUserMenuData() {
        return current == null ? null : current.userMenuData;
    }

    public static SiteTheme getSiteTheme() {
        return current == null ? null : current.siteTheme;
    }

    /** Stores a fetched navigation menu (and its theme, if any) and tells the listeners on the main thread. */
    public void updateNavigation( final NavigationData data, final SiteTheme theme ) {
        mainHandler.post( () -> {
            navigationData = data;
            // A null theme keeps the stored one and skips onSiteThemeUpdated, so listeners are
            // told of a theme only when one arrived.
            if( theme != null ) {
                siteTheme = theme;
            }
            for( UserMenuUpdateListener listener : listeners ) {
                listener.navigationMenuUpdate( data );
                if( theme != null && listener instanceof SiteTheme.Listener ) {
                    ( (SiteTheme.Listener) listener ).onSiteThemeUpdated();
                }
            }
        } );
    }

    /** Stores a fetched user menu and tells the listeners on the main thread. */
    public void updateUserMenu( final NavigationData data ) {
        mainHandler.post( () -> {
            userMenuData = data;
            for( UserMenuUpdateListener listener : listeners ) {
                listener.userMenuUpdate( data );
            }
        } );
    }
}
