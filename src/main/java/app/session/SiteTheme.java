/*
 * Fields keep Java defaults until MenuFetcher fills them; ServerSession calls Listener on session
 * listeners that also implement it.
 */
package app.session;

/**
 * Colours and icon theme of the site, from the navigation menu's "theme" object.
 */
public class SiteTheme {
    public int titleTextColor;
    public int primaryColor;
    public int backgroundColor;
    public String iconTheme;

    public interface Listener {
        void onSiteThemeUpdated();
    }
}
