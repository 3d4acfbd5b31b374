/*
 * Wraps the site's theme, which may be absent.
 */
package site

import theme.SiteTheme

data class SiteData(val theme: SiteTheme?)
