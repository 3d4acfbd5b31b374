// Stand-in for a padding value: the four sides in pixels.
package fc

class Padding(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)
