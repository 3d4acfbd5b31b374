/*
 * Maps each site theme to its primary colour's integer value, emitting null when the theme or its
 * colour is null.
 */
package app.dependencies

import kotlinx.coroutines.flow.FlowCollector
import theme.SiteTheme

class IntegerCollector(
    private val collector: FlowCollector<Int?>
) : FlowCollector<SiteTheme?> {

    override suspend fun emit(value: SiteTheme?) {
        collector.emit(value?.primaryColor?.value)
    }
}
