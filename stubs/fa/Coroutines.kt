// Stand-in for kotlinx-coroutines internals: the handler list, the main dispatcher, segments and the context note.
package fa

import aa.CoroutineExceptionHandler
import j9.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class DiagnosticContextException(context: CoroutineContext?) : RuntimeException(context.toString())

object ExceptionHandlers {
    @JvmField val handlers = mutableListOf<CoroutineExceptionHandler>()
}

object MainDispatcherLoader {
    @JvmField val dispatcher: MainCoroutineDispatcher = Dispatchers.Main
}

open class Segment

object SegmentSymbols {
    @JvmField val CLOSED = Any()
}
