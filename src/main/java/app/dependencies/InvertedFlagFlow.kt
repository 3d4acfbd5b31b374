/*
 * Derives a boolean flow from site options: every collect starts its own upstream collection,
 * mapped through InvertedFlagCollector.
 */
package app.dependencies

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import site.SiteOptions

class InvertedFlagFlow(private val upstream: Flow<SiteOptions?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(InvertedFlagCollector(collector))
    }
}
