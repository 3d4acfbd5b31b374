/*
 * Turns each tab index into a TabSelection: any other value, negative included, becomes
 * Selected(value), so 3 gives Selected(3) while 0 gives None.
 */
package app.dependencies

import kotlinx.coroutines.flow.FlowCollector
import tab.TabSelection

class TabSelectionCollector(private val collector: FlowCollector<TabSelection>) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // null and 0 both mean nothing is selected
        val action = when (value) {
            null, 0 -> TabSelection.None
            else -> TabSelection.Selected(value)
        }

        collector.emit(action)
    }
}
