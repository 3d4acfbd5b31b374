/*
 * Non-suspending entry point that launches SwitchTabAction in the given scope and, when a tab
 * index is supplied, also asks the tabs view model to select that tab.
 */
package app.dependencies

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.ContentRequest

class RequestSwitchTabAction(
    private val scope: CoroutineScope,
    private val tabIndex: Int?,
    private val controller: EntryPointDependenciesImpl,
    private val contentRequest: ContentRequest
) {

    operator fun invoke() {
        scope.launch {
            SwitchTabAction(
                tabIndex = tabIndex,
                controller = controller,
                contentRequest = contentRequest
            ).invoke()
        }

        // With a null index no selection is requested here, and SwitchTabAction opens the content
        // in whichever tab is already selected.
        tabIndex?.let {
            controller.tabsViewModel().run {
                coroutineScope.launch { selectTab(it, false) }
            }
        }
    }
}
