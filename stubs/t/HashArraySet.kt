// Stand-in for androidx.collection's ArraySet storage: sorted hashes, their values, and the size in use.
package t

class HashArraySet {
    @JvmField var hashes = IntArray(0)
    @JvmField var values = arrayOfNulls<Any>(0)
    @JvmField var size = 0
}
