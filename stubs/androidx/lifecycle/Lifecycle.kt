// Stand-in for androidx.lifecycle: the lifecycle's scope slot, its owner, the lifecycle scope and its register step.
package androidx.lifecycle

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

open class Lifecycle {
    @JvmField val a = AtomicReference<Any>()
    @JvmField var destroyed = false
}

fun interface LifecycleOwner {
    fun getLifecycle(): Lifecycle
}

class LifecycleCoroutineScopeImpl(@JvmField val lifecycle: Lifecycle, override val coroutineContext: CoroutineContext) : CoroutineScope

class d0_2(private val scope: LifecycleCoroutineScopeImpl, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (scope.lifecycle.destroyed) scope.cancel()
    }
}
