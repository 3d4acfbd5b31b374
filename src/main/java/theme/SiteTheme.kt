/*
 * BottomNavigationTheme is not a data class, so it compares by identity.
 */
package theme

data class ThemeColor(val value: Int)

data class SiteTheme(val primaryColor: ThemeColor?, val bottomNavigation: BottomNavigationTheme?)

class BottomNavigationTheme
