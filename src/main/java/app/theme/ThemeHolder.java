/*
 * The volatile field lets any thread see the theme that update stored last.
 */
package app.theme;

import app.session.SiteTheme;

/**
 * Holds the site theme currently applied.
 */
public final class ThemeHolder {
    public static final class Current {
        public static volatile SiteTheme theme;

        public static void update( SiteTheme siteTheme ) {
            theme = siteTheme;
        }
    }
}
