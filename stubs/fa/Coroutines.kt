// Stand-in for kotlinx-coroutines internals: the handler list, segments and the context note.
package fa

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class DiagnosticContextException(context: CoroutineContext?) : RuntimeException(context.toString())

object ExceptionHandlers {
    @JvmField val handlers = mutableListOf<CoroutineExceptionHandler>()
}

open class Segment

object SegmentSymbols {
    @JvmField val CLOSED = Any()
}
