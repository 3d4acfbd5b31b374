/*
 * Either no tab or a selected tab index.
 */
package tab

sealed class TabSelection {
    object None : TabSelection()
    data class Selected(val index: Int) : TabSelection()
}
