@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.errors

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import java.util.Arrays
import kotlin.collections.asList as asListView
import kotlin.experimental.xor
import kotlinx.coroutines.internal.Symbol

/**
 * Returns the rectangle that has its top left at the offset position and a size of the size passed in.
 */
fun rectFromOffsetAndSize(offset: Offset, size: Size): Rect {
    // For example, offset (10, 20) and size (30, 40) give left 10, top 20, right 40, bottom 60.
    return Rect(
        top = offset.y,
        left = offset.x,
        bottom = offset.y + size.height,
        right = offset.x + size.width
    )
}

/**
 * @return true if both arrays are equal; false otherwise.
 * This method will always compare the entire content of arrays.
 */
fun ByteArray.constantTimeEquals(other: ByteArray): Boolean {
    // Every byte is compared without an early exit, so the running time does not depend on where the arrays differ.
    return if (this.size == other.size) {
        // The byte differences are OR-ed together, so any mismatch leaves a nonzero result. For
        // example, [1, 2] against [1, 3] gives 0 or (2 xor 3) = 1, which means not equal. Arrays
        // of different sizes return false at once, so the size check does take less time.
        val result = this.indices.fold(0) { acc, i -> acc.or(this[i].xor(other[i]).toInt()) }
        result == 0
    } else false
}

/**
 * The returned list is backed by the array, so writes through either one show in the other.
 */
public fun <T> Array<out T>.asList(): List<@UnsafeVariance T> {
    return this.asListView()
}

/**
 * Returns `true` if two specified arrays are __deeply__ equal to one another, i.e., contain the same number of the same elements in the same order,
 * being aware of nested arrays.
 *
 * If two corresponding elements are nested arrays, they are also compared deeply.
 * If two corresponding elements are arrays of the same primitive or unsigned type, their contents are compared.
 *
 * Two identical references, including two `null` references, are considered equal; a `null` element is never equal to a non-null one.
 * Elements of other types are compared using their `equals` function.
 */
@OptIn(ExperimentalUnsignedTypes::class)
infix fun Array<*>?.deepContentEquals(other: Array<*>?): Boolean {
    // The identity check also covers two null references.
    if (this === other) return true
    if (this == null || other == null) return false
    if (this.size != other.size) return false

    return this.indices.all {
        val element1 = this[it]
        val element2 = other[it]

        if (element1 === element2)
            true
        else if (element1 == null || element2 == null)
            false
        else if (element1 is Array<*> && element2 is Array<*>)
            // Recursion goes one level deeper for each level of nesting.
            element1 deepContentEquals element2
        else if (element1 is ByteArray && element2 is ByteArray)
            element1 contentEquals element2
        else if (element1 is ShortArray && element2 is ShortArray)
            element1 contentEquals element2
        else if (element1 is IntArray && element2 is IntArray)
            element1 contentEquals element2
        else if (element1 is LongArray && element2 is LongArray)
            element1 contentEquals element2
        else if (element1 is FloatArray && element2 is FloatArray)
            element1 contentEquals element2
        else if (element1 is DoubleArray && element2 is DoubleArray)
            element1 contentEquals element2
        else if (element1 is CharArray && element2 is CharArray)
            element1 contentEquals element2
        else if (element1 is BooleanArray && element2 is BooleanArray)
            element1 contentEquals element2
        else if (element1 is UByteArray && element2 is UByteArray)
            element1 contentEquals element2
        else if (element1 is UShortArray && element2 is UShortArray)
            element1 contentEquals element2
        else if (element1 is UIntArray && element2 is UIntArray)
            element1 contentEquals element2
        else if (element1 is ULongArray && element2 is ULongArray)
            element1 contentEquals element2
        else
            element1 == element2
    }
}

/**
 * Copies elements of `this` range to the [destination] array.
 *
 * This function is a shortcut for `System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)`.
 *
 * @param destinationOffset the start offset in the destination array.
 * @param startIndex the start offset (inclusive) in the source array from which to copy.
 * @param endIndex the end offset (exclusive) in the source array to which to copy.
 */
public inline fun ByteArray.copyInto(destination: ByteArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    // endIndex - startIndex is the copy length, so a negative length or an out-of-range index
    // throws from System.arraycopy.
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
}

/**
 * Copies elements of `this` array to the [destination] array.
 *
 * This function is a shortcut for `System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)`.
 *
 * @param destinationOffset the start offset in the destination array.
 * @param startIndex the start offset (inclusive) in the source array from which to copy.
 * @param endIndex the end offset (exclusive) in the source array to which to copy.
 */
public inline fun IntArray.copyInto(destination: IntArray, destinationOffset: Int = 0, startIndex: Int = 0, endIndex: Int = this.size) {
    // With the defaults, the whole array is copied to index 0 of the destination.
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
}

/**
 * Copies elements of `this` array to the [destination] array.
 *
 * This function is a shortcut for `System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)`.
 *
 * @param destinationOffset the start offset in the destination array.
 * @param startIndex the start offset (inclusive) in the source array from which to copy.
 * @param endIndex the end offset (exclusive) in the source array to which to copy.
 */
public inline fun <T> Array<out T>.copyInto(destination: Array<in T>, destinationOffset: Int = 0, startIndex: Int = 0, endIndex: Int = this.size) {
    // If the destination's runtime element type rejects an element, System.arraycopy throws
    // ArrayStoreException.
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
}

/**
 * Copies elements of `this` array to the [destination] array.
 *
 * This function is a shortcut for `System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)`.
 *
 * @param destinationOffset the start offset in the destination array.
 * @param startIndex the start offset (inclusive) in the source array from which to copy.
 * @param endIndex the end offset (exclusive) in the source array to which to copy.
 */
public inline fun CharArray.copyInto(destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
}

/**
 * Copies the elements at indices between [startIndex] (inclusive) and [endIndex] (exclusive) to a new array,
 * after checking that [endIndex] does not exceed the size of the array.
 *
 * @param startIndex the start index (inclusive) of the slice
 * @param endIndex the end index (exclusive) of the slice
 */
internal fun ByteArray.sliceArray(startIndex: Int, endIndex: Int): ByteArray {
    // Only endIndex is checked because Arrays.copyOfRange accepts an end past the array and pads
    // with zeros. This check makes such a range throw instead. A start above the end, or a
    // negative start, still throws from copyOfRange.
    checkRangeBounds(endIndex, this.size)
    return Arrays.copyOfRange(this, startIndex, endIndex)
}

/**
 * Copies the elements at indices between [startIndex] (inclusive) and [endIndex] (exclusive) to a new array,
 * after checking that [endIndex] does not exceed the size of the array.
 *
 * @param startIndex the start index (inclusive) of the slice
 * @param endIndex the end index (exclusive) of the slice
 */
internal fun <T : Any> Array<out T>.sliceArray(startIndex: Int, endIndex: Int): Array<out T> {
    checkRangeBounds(endIndex, this.size)
    return Arrays.copyOfRange(this, startIndex, endIndex)
}

internal inline fun checkRangeBounds(toIndex: Int, size: Int) {
    if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
}

public fun <T> Array<T>.fill(fromIndex: Int, toIndex: Int, value: T) {
    // toIndex is exclusive, and an invalid range throws from Arrays.fill.
    Arrays.fill(this, fromIndex, toIndex, value)
}

@JvmSynthetic
inline fun LongArray.fillWithUnspecified() {
    // every byte of each element set to 0x80
    java.util.Arrays.fill(this, 0, size, -9187201950435737472L)
}

@JvmSynthetic
internal inline fun Array<Any?>.fillWithSymbol(symbol: Symbol) {
    // Every slot ends up holding the same symbol instance.
    this.fill(fromIndex = 0, toIndex = size, value = symbol)
}

/**
 * Returns an array containing all elements of the original array and then the given [elements] array.
 *
 * The returned array preserves the element order.
 */
public operator fun ByteArray.plus(elements: ByteArray): ByteArray {
    val thisSize = size
    val arraySize = elements.size
    // copyOf keeps this array's elements and zero-fills the tail, which arraycopy then overwrites.
    // For example, [1, 2] plus [3] gives [1, 2, 3]. If the combined size overflows Int, the
    // negative length makes copyOf throw.
    val result = java.util.Arrays.copyOf(this, thisSize + arraySize)
    System.arraycopy(elements, 0, result, thisSize, arraySize)
    return result
}

/**
 * Returns an array containing all elements of the original array and then all elements of the given [elements] array.
 *
 * The returned array preserves the element order.
 */
public inline operator fun IntArray.plus(elements: IntArray): IntArray {
    val thisSize = size
    val arraySize = elements.size
    // Works the same way as the ByteArray version: the copy is grown, then the tail is filled from
    // elements.
    val result = java.util.Arrays.copyOf(this, thisSize + arraySize)
    System.arraycopy(elements, 0, result, thisSize, arraySize)
    return result
}
