/*
 * When an index is given, waits for the controller to report that tab change, then opens the
 * requested content in the tab selected afterwards.
 */
package app.dependencies

import kotlinx.coroutines.launch
import navigation.ContentRequest

class SwitchTabAction(
    private val tabIndex: Int?,
    private val controller: EntryPointDependenciesImpl,
    private val contentRequest: ContentRequest
) {

    suspend operator fun invoke() {
        tabIndex?.let { controller.waitForTabChange(it) }

        controller.tabsViewModel().run {
            // Read after the wait, so the content targets the newly selected tab rather than the
            // previous one.
            val content = store.tabState.value.selectedTab
            coroutineScope.launch { openContent(content, true, contentRequest) }
        }
    }
}
