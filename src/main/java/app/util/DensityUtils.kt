package app.util

import kotlin.math.roundToInt

/**
 * Turns a size already in pixels (a Float, as DimenUtils.dpToPx gives it) into whole pixels.
 */
object DensityUtils {
    fun toIntPixels(px: Float): Int = px.roundToInt()

    fun toPx(px: Float): Int = toIntPixels(px)

    fun roundPx(px: Float): Int = toIntPixels(px)

    fun roundToPx(px: Float): Int = toIntPixels(px)
}
