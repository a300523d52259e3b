/*
 * Casts its arguments to an IntrinsicMeasurable and an Int and returns J called with that Int.
 */
package app.ui.widgets

import androidx.compose.ui.layout.IntrinsicMeasurable

internal class IntrinsicWidthLambda : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?):
            Any? {
        return run {
            val intrinsicMeasurable: IntrinsicMeasurable = p1 as IntrinsicMeasurable
            val intValue = p2 as Int
            intrinsicMeasurable.J(intValue)
        }
    }
}
