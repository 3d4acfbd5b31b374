/*
 * Forwards each site data's theme downstream, emitting null when the site data itself is null.
 */
package app.dependencies

import kotlinx.coroutines.flow.FlowCollector
import site.SiteData
import theme.SiteTheme

class SiteThemeCollector(private val collector: FlowCollector<SiteTheme?>) : FlowCollector<SiteData?> {
    override suspend fun emit(value: SiteData?) {
        collector.emit(value?.theme)
    }
}
