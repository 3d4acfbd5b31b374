/*
 * Derives a site theme flow from a site data flow: every collect starts its own upstream
 * collection, mapped through SiteThemeCollector.
 */
package app.dependencies

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import site.SiteData
import theme.SiteTheme

class SiteThemeFlow(private val upstream: Flow<SiteData?>) : Flow<SiteTheme?> {
    override suspend fun collect(collector: FlowCollector<SiteTheme?>) {
        upstream.collect(SiteThemeCollector(collector))
    }
}
