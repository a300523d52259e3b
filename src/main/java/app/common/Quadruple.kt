/*
 * Immutable four-value tuple whose toString lists the values comma-separated in parentheses.
 */
package app.common

import java.io.Serializable

data class Quadruple<A, B, C, D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
) : Serializable {
    override fun toString(): String = "($first, $second, $third, $fourth)"
}
