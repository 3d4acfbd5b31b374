/*
 * The response is parsed once into a tree, so the same tree yields both the NavigationData and,
 * for the navigation menu only, the theme object; any other name goes to the user menu.
 * ServerSession then stores the result and notifies listeners on the main thread. A failure while
 * downloading or parsing is logged and leaves the session as it was.
 */
package app.fetch;

import android.graphics.Color;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.InputStream;
import java.net.URL;

import timber.log.Timber;

import app.navigation.NavigationData;
import app.session.ServerSession;
import app.session.SiteTheme;
import app.util.CommonUtils;

/**
 * Fetches one menu ("navigation" or "user") as JSON from the current session's server and hands
 * it to that session.
 */
public class MenuFetcher {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final String name;

    public MenuFetcher( String name ) {
        this.name = name;
    }

    public void fetch() {
        ServerSession session = ServerSession.getCurrent();
        String server = session.serverUrl.endsWith( "/" ) ? session.serverUrl : session.serverUrl + "/";
        // openStream blocks until the response arrives, so fetch belongs off the main thread.
        try( InputStream in = new URL( server + name + ".json" ).openStream() ) {
            JsonNode root = MAPPER.readTree( in );
            NavigationData data = MAPPER.treeToValue( root, NavigationData.class );
            if( "navigation".equals( name ) ) {
                session.updateNavigation( data, readTheme( root.get( "theme" ) ) );
            } else {
                session.updateUserMenu( data );
            }
        } catch( Exception e ) {
            Timber.Forest.e( "Fetching the " + name + " menu failed: " + e );
        }
    }

    /**
     * An absent or non-object theme gives null, which updateNavigation takes as keep the previous
     * theme; a missing colour attribute falls back to the default given here, and a missing or
     * JSON-null iconTheme stays null.
     */
    private static SiteTheme readTheme( JsonNode node ) {
        if( node == null || !node.isObject() ) {
            return null;
        }
        SiteTheme theme = new SiteTheme();
        theme.titleTextColor = CommonUtils.getColorAttribute( node, Color.WHITE, "titleTextColor" );
        theme.primaryColor = CommonUtils.getColorAttribute( node, Color.BLACK, "primaryColor" );
        theme.backgroundColor = CommonUtils.getColorAttribute( node, Color.WHITE, "backgroundColor" );
        JsonNode iconTheme = node.get( "iconTheme" );
        theme.iconTheme = iconTheme == null || iconTheme.isNull() ? null : iconTheme.asText();
        return theme;
    }
}
