// Stand-in for Kotlin's IntRange: first to last, both included.
package ya

class ValueRange(@JvmField val first: Int, @JvmField val last: Int)
