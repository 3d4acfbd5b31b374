// Stand-in for kotlinx-coroutines internals: the handler list and segments.
package fa

import kotlinx.coroutines.CoroutineExceptionHandler

object ExceptionHandlers {
    @JvmField val handlers = mutableListOf<CoroutineExceptionHandler>()
}

open class Segment

object SegmentSymbols {
    @JvmField val CLOSED = Any()
}
