/*
 * Holds fare, extras and distance amounts; the empty constructor zeroes all three.
 */
package app.text2

import java.math.BigDecimal

data class FareBreakdown(
    val fare: BigDecimal,
    val extras: BigDecimal,
    val distance: BigDecimal
) {
    constructor() : this(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO)
}
