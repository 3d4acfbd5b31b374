// Stand-in for androidx.collection's ContainerHelpers.binarySearch: index, or ~insertion point on a miss.
package u

object ContainerSearch {
    @JvmStatic fun binarySearch(size: Int, value: Int, array: IntArray) = java.util.Arrays.binarySearch(array, 0, size, value)
}
