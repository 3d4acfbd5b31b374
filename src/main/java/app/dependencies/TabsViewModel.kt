/*
 * Observers collect tabState; selectTab replaces the index, and openContent adds or replaces the
 * entry for one tab and keeps the others.
 */
package app.dependencies

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import navigation.ContentRequest

/** The selected tab and the content opened in each tab. */
data class TabState(val selectedTab: Int? = null, val content: Map<Int?, ContentRequest> = emptyMap())

class TabStore {
    val tabState = MutableStateFlow(TabState())
}

class TabsViewModel {
    val coroutineScope = MainScope()
    val store = TabStore()

    fun selectTab(index: Int, flag: Boolean) = store.tabState.update { it.copy(selectedTab = index) }

    /**
     * A null tab is a valid key, so content opened without a tab sits beside the numbered tabs.
     */
    fun openContent(tab: Int?, flag: Boolean, request: ContentRequest) =
        store.tabState.update { it.copy(content = it.content + (tab to request)) }
}
