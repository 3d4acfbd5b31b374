// Stand-in for Koin's KoinComponent and KoinScopeComponent.
package jd

interface KoinAware {
    fun getKoin(): p4.KoinInstance
}

interface ScopeOwner {
    val scope: td.Scope
}
