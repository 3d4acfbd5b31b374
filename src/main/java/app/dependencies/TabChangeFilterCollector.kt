/*
 * Forwards only emitted tab indices equal to tabIndex; null and every other value are dropped
 * without emitting anything.
 */
package app.dependencies

import kotlinx.coroutines.flow.FlowCollector

//Filter tab change by tab index
class TabChangeFilterCollector(
    private val collector: FlowCollector<Int?>,
    private val tabIndex: Int
) : FlowCollector<Int?> {

    override suspend fun emit(value: Int?) = when (value) {
        tabIndex -> collector.emit(value)
        else -> Unit
    }
}
