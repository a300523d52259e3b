/*
 * Kotlin shorthands for DimenUtils' dp-to-pixel conversion, taking a Float or Int as argument or
 * receiver, with or without rounding to whole pixels.
 */
package app.common

import kotlin.math.roundToInt

/**
 * Density-independent pixels to pixels at the current display density; see [DimenUtils].
 */
fun dpToPx(dp: Float): Float = DimenUtils.dpToPx(dp)

fun dpToPx(dp: Int): Float = DimenUtils.dpToPx(dp.toFloat())

/**
 * Renamed on the JVM, where it would clash with the dpToPx(Float) function above.
 */
@JvmName("toPx")
fun Float.dpToPx(): Float = DimenUtils.dpToPx(this)

@JvmName("toPx")
fun Int.dpToPx(): Float = DimenUtils.dpToPx(toFloat())

fun dpToPxRounded(dp: Int): Int = DimenUtils.dpToPxRounded(dp)

fun dpToPxRounded(dp: Float): Int = DimenUtils.dpToPx(dp).roundToInt()

@JvmName("toPxRounded")
fun Int.dpToPxRounded(): Int = DimenUtils.dpToPxRounded(this)
