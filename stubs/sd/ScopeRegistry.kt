// Stand-in for Koin's ScopeRegistry: holds the root scope.
package sd

class ScopeRegistry {
    @JvmField val rootScope = td.Scope()
}
