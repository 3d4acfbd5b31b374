// Stand-in for a span of ints: start included, end excluded.
package ta

class IntSpan(@JvmField val start: Int, @JvmField val end: Int)
