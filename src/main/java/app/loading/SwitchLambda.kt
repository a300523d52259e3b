/*
 * One function object serves as two lambdas, chosen by kind. Kind 0 draws a Primary rounded
 * rectangle on a DrawScope and returns Unit. Any other kind turns a regex match into a number
 * string.
 */
package app.loading

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.loading.Primary

class SwitchLambda(
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                val scope = value as DrawScope
                scope.drawRoundRect(
                    color = Primary,
                    cornerRadius = CornerRadius(
                        x = 8f,
                        y = 8f
                    )
                )
                Unit
            }
            // Turns a matched letter into its number ('A' -> 10)
            else -> {
                // Subtracting 55 maps 'A' (65) to "10" and 'F' (70) to "15". An argument of the
                // wrong type throws ClassCastException.
                val match = value as MatchResult
                (match.value.first().code - 55).toString()
            }
        }
    }
}
