package app.search

internal val EMPTY_INTS = intArrayOf()

// Returns the index of value, or the bitwise complement of its insertion point
internal fun binarySearchInt(size: Int, value: Int, array: IntArray): Int {
    var low = 0
    // Only the first size elements are searched, and they must be sorted ascending.
    var high = size - 1
    while (low <= high) {
        // Unsigned shift keeps the midpoint correct even when low + high overflows Int.MAX_VALUE.
        val mid = (low + high).ushr(1)
        val midVal = array[mid]
        if (midVal < value) {
            low = mid + 1
        } else if (midVal > value) {
            high = mid - 1
        } else {
            return mid
        }
    }
    // A miss is always negative: -(insertion point) - 1. Searching 5 in [1, 3, 7] ends with low =
    // 2 and returns -3.
    return low.inv()
}

internal val EMPTY_LONGS = longArrayOf()

internal val EMPTY_OBJECTS = emptyArray<Any?>()

// Returns the index of value, or the bitwise complement of its insertion point
internal fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
    var low = 0
    var high = size - 1
    while (low <= high) {
        val mid = (low + high).ushr(1)
        val midVal = array[mid]
        if (midVal < value) {
            low = mid + 1
        } else if (midVal > value) {
            high = mid - 1
        } else {
            return mid
        }
    }
    return low.inv()
}
