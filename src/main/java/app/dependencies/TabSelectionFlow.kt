/*
 * Derives a TabSelection flow from a tab-index flow, with exactly one selection emitted for each
 * upstream index via TabSelectionCollector.
 */
package app.dependencies

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tab.TabSelection

class TabSelectionFlow(private val upstream: Flow<Int?>) : Flow<TabSelection> {
    override suspend fun collect(collector: FlowCollector<TabSelection>) {
        upstream.collect(TabSelectionCollector(collector))
    }
}
