// Stand-in for kotlinx-coroutines' launch, SupervisorJob and exception handler type: hands on to kotlinx.
package aa

import androidx.lifecycle.d0_2
import kotlinx.coroutines.*

object Builders {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: kotlin.coroutines.CoroutineContext, start: CoroutineStart?, block: d0_2, mask: Int) =
        scope.launch(context, start ?: CoroutineStart.DEFAULT, block)
}

@OptIn(InternalForInheritanceCoroutinesApi::class)
class SupervisorJobImpl(parent: Job?) : CompletableJob by SupervisorJob(parent)

fun interface CoroutineExceptionHandler {
    fun handleException(context: j9.CoroutineContext, exception: Throwable)
}
