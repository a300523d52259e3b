/*
 * Maps sizes from dp to sp and from sp to dp.
 */
package font.scale

interface Converter {
    fun convertDpToSp(dp: Float): Float
    fun convertSpToDp(sp: Float): Float
}
