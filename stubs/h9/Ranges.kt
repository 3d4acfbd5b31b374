// Stand-in for Kotlin's `until`: the range from start up to, not including, end.
package h9

import ya.ValueRange

object Ranges {
    @JvmStatic fun rangeOf(start: Int, end: Int) = ValueRange(start, end - 1)
}
