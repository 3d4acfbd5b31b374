/*
 * Narrows a tab-index flow to one index: every collect starts its own upstream collection,
 * filtered through TabChangeFilterCollector.
 */
package app.dependencies

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TabChangeFilterFlow(
    private val upstream: Flow<Int?>,
    private val tabIndex: Int
) : Flow<Int?> {

    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(TabChangeFilterCollector(collector, tabIndex))
    }
}
