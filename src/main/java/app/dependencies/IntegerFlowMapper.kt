/*
 * Derives an integer colour flow from a site theme flow: every collect starts its own upstream
 * collection, mapped through IntegerCollector.
 */
package app.dependencies

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import theme.SiteTheme

class IntegerFlowMapper(private val upstream: Flow<SiteTheme?>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(IntegerCollector(collector))
    }
}
