// Stand-in for Koin's AndroidScopeComponent: an Android component with its own scope.
package hd

interface AndroidScopeOwner {
    val scope: td.Scope
}
