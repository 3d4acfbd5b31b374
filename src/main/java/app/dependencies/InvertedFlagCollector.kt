/*
 * Emits true unless the site options flag is exactly false; null options also give true.
 */
package app.dependencies

import kotlinx.coroutines.flow.FlowCollector
import site.SiteOptions

class InvertedFlagCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<SiteOptions?> {

    override suspend fun emit(value: SiteOptions?) {
        collector.emit(value?.flag != false)
    }
}
