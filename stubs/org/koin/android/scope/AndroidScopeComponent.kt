// Stand-in for koin-android's AndroidScopeComponent (koin-android is an AAR): an Android component with its own scope.
package org.koin.android.scope

import org.koin.core.scope.Scope

interface AndroidScopeComponent {
    val scope: Scope
}
