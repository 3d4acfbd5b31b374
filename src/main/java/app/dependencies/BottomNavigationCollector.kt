/*
 * Adapts a collector of bottom navigation themes to receive site themes, forwarding null whenever
 * the incoming site theme is null.
 */
package app.dependencies

import kotlinx.coroutines.flow.FlowCollector
import theme.BottomNavigationTheme
import theme.SiteTheme

class BottomNavigationCollector(private val collector: FlowCollector<BottomNavigationTheme?>) : FlowCollector<SiteTheme?> {

    override suspend fun emit(value: SiteTheme?) {
        collector.emit(value?.bottomNavigation)
    }
}
