/*
 * Builds an Android Bundle from key-value pairs by matching each value's runtime type to a put
 * method. Pairs are written in order, so a repeated key keeps its last value. The order of the
 * type checks decides where a value that fits several types lands. A value with no matching type
 * stops the build with an IllegalArgumentException.
 */
package app.compat

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

object BundleFactory {
    /**
     * Capacity zero; the bundle still grows when values are put.
     */
    fun emptyBundle(): Bundle {
        return Bundle(0)
    }

    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
        // Presizes the bundle to one slot per pair.
        val bundle = Bundle(pairs.size)
        for ((key, value) in pairs) {
            // Order matters: boxed primitives and Strings are also Serializable, and Bundle is
            // also Parcelable, so these specific branches must come before the general ones; a
            // String is stored through putCharSequence.
            when (value) {
                // A null value still creates the key, stored as a null String, so containsKey
                // reports true and getString returns null.
                null -> bundle.putString(key, null as String?)
                is Boolean -> bundle.putBoolean(
                    key,
                    value
                )

                is Byte -> bundle.putByte(
                    key,
                    value.toByte()
                )

                is Char -> bundle.putChar(
                    key,
                    value
                )

                is Double -> bundle.putDouble(
                    key,
                    value.toDouble()
                )

                is Float -> bundle.putFloat(
                    key,
                    value
                )

                is Int -> bundle.putInt(
                    key,
                    value
                )

                is Long -> bundle.putLong(
                    key,
                    value
                )

                is Short -> bundle.putShort(
                    key,
                    value.toShort()
                )

                is Bundle -> bundle.putBundle(
                    key,
                    value
                )

                is CharSequence -> bundle.putCharSequence(
                    key,
                    value
                )

                is Parcelable -> bundle.putParcelable(
                    key,
                    value
                )

                is BooleanArray -> bundle.putBooleanArray(
                    key,
                    value
                )

                is ByteArray -> bundle.putByteArray(
                    key,
                    value
                )

                is CharArray -> bundle.putCharArray(
                    key,
                    value
                )

                is DoubleArray -> bundle.putDoubleArray(
                    key,
                    value
                )

                is FloatArray -> bundle.putFloatArray(
                    key,
                    value
                )

                is IntArray -> bundle.putIntArray(
                    key,
                    value
                )

                is LongArray -> bundle.putLongArray(
                    key,
                    value
                )

                is ShortArray -> bundle.putShortArray(
                    key,
                    value
                )

                is Array<*> -> {
                    // Uses the array's runtime component type, not the declared element type:
                    // arrayOf("a", "b") is a String array and is stored with putStringArray, while
                    // an Array<Any?> holding the same strings has Object components and is
                    // rejected below. The non-null assertion holds because value is known to be an
                    // array.
                    val componentType = value.javaClass.componentType!!
                    if (Parcelable::class.java.isAssignableFrom(componentType)) {
                        bundle.putParcelableArray(
                            key, value as Array<Parcelable>
                        )
                    } else if (String::class.java.isAssignableFrom(componentType)) {
                        // String is tested before CharSequence so String arrays are stored as
                        // string arrays rather than CharSequence arrays.
                        bundle.putStringArray(
                            key,
                            value as Array<String>
                        )
                    } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                        bundle.putCharSequenceArray(
                            key, value as Array<CharSequence>
                        )
                    } else if (Serializable::class.java.isAssignableFrom(componentType)) {
                        // Any other array of Serializable elements, such as Array<Int>, is stored
                        // whole as one Serializable.
                        bundle.putSerializable(
                            key,
                            value as Serializable?
                        )
                    } else {
                        val componentTypeName = componentType.canonicalName
                        // Throwing inside the loop abandons the bundle built so far; no partial
                        // result is returned.
                        throw IllegalArgumentException(
                            "Illegal value array type " + componentTypeName + " for key \"" + key + "\"")
                    }
                }

                is Serializable -> bundle.putSerializable(
                    key,
                    value
                )

                is IBinder -> bundle.putBinder(
                    key,
                    value
                )

                is Size -> bundle.putSize(
                    key,
                    value
                )

                is SizeF -> bundle.putSizeF(
                    key,
                    value
                )

                else -> {
                    val valueTypeName = value.javaClass.canonicalName
                    throw IllegalArgumentException("Illegal value type $valueTypeName for key \"$key\"")
                }
            }
        }
        return bundle
    }
}
