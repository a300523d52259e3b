/*
 * Converts between sp and dp by piecewise-linear lookup in two paired arrays. Both directions
 * share one interpolate routine, with domain and range swapped. Equality, hash code and string
 * form all follow the contents of the arrays.
 */
package font.scale

import java.util.Arrays
import kotlin.math.abs
import kotlin.math.sign

class FontScaleConverter(private val fromSpValues: FloatArray, private val toDpValues: FloatArray) : Converter {

    init {
        // Both arrays must be non-empty and of the same length. The binary search also needs each
        // array sorted in ascending order.
        require(!(fromSpValues.size != toDpValues.size || fromSpValues.isEmpty())) { "Array lengths must match and be nonzero" }
    }

    override fun convertDpToSp(dp: Float): Float {
        return Interpolator2.interpolate(dp, toDpValues, fromSpValues)
    }

    override fun convertSpToDp(sp: Float): Float {
        return Interpolator2.interpolate(sp, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        if (other !is FontScaleConverter) {
            return false
        }
        return Arrays.equals(fromSpValues, other.fromSpValues) && Arrays.equals(toDpValues, other.toDpValues)
    }

    override fun hashCode(): Int {
        return 31 * Arrays.hashCode(fromSpValues) + Arrays.hashCode(toDpValues)
    }

    override fun toString(): String {
        return ("FontScaleConverter{"
                + "fromSpValues=" + Arrays.toString(fromSpValues)
                + ", toDpValues=" + Arrays.toString(toDpValues)
                + '}'
                )
    }

    object Interpolator2 {
        @JvmStatic
        fun interpolate(`val`: Float, domain: FloatArray, range: FloatArray): Float {
            // Interpolation works on the magnitude and puts the sign back at the end, so -x maps
            // to minus the image of x, and 0 maps to 0.
            val mag = abs(`val`)
            val sgn = sign(`val`)
            val ret: Float
            var index = Arrays.binarySearch(domain, mag)
            if (index >= 0) {
                return sgn * range[index]
            } else {
                // A miss returns -(insertion point) - 1, and these steps recover the insertion
                // point, leaving i at the last smaller entry. With domain [8, 10, 12], a value of
                // 9 gives -2, so index becomes 1 and i becomes 0.
                index++
                index = -index
                val i = index - 1

                // Past the last entry, the value is scaled by the ratio of the last pair. With a
                // last pair of 12 to 18, an input of 20 maps to 30.
                if (i >= domain.size - 1) {
                    // beyond the last point: scale linearly by the last ratio
                    val lastT: Float = domain[domain.size - 1]
                    val lastR: Float = range[domain.size - 1]
                    return if (lastT == 0.0f) {
                        0.0f
                    } else sgn * mag * (lastR / lastT)
                }

                val lowerT: Float
                val upperT: Float
                val lowerUnmapped: Float
                val upperUnmapped: Float
                // Below the first entry, (0, 0) serves as the lower point. With a first pair of 8
                // to 12, an input of 4 maps to 6.
                if (i == -1) {
                    // below the first point: interpolate from zero
                    lowerT = 0f
                    upperT = domain[0]
                    lowerUnmapped = 0f
                    upperUnmapped = range[0]
                } else {
                    lowerT = domain[i]
                    upperT = domain[index]
                    lowerUnmapped = range[i]
                    upperUnmapped = range[index]
                }

                // For 9 between the pairs 8 to 8 and 10 to 13, alpha is 0.5 and the result is
                // 10.5.
                val alpha = (mag - lowerT) / (upperT - lowerT)

                // if they're the same, then in zero-division land. Go with first val
                val alphaOfMapping = if (upperT == lowerT) 0f else Math.min(1f, Math.max(0f, alpha))

                ret = sgn * (lowerUnmapped + (upperUnmapped - lowerUnmapped) * alphaOfMapping)
            }
            return ret
        }
    }
}
