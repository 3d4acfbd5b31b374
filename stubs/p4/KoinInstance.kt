// Stand-in for Koin's Koin instance: its scope registry.
package p4

class KoinInstance {
    @JvmField val scopeRegistry = sd.ScopeRegistry()
}
