/*
 * A two-argument function whose behaviour is chosen by kind: kind 0 casts its arguments to an
 * IntrinsicMeasurable and an Int and returns p of that Int, while kind 1 casts the first to a
 * Composer, calls ContentScreen.show with it and returns Unit.
 */
package app.ui.widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.layout.IntrinsicMeasurable

import ui.placeholder.ContentScreen

internal class IntrinsicKindLambda :
    (Any?, Any?) -> Any? {
    val kind: Int

    constructor() {
        kind = 0
    }

    /**
     * The Int argument is ignored; only the choice of constructor sets kind.
     */
    constructor(unused: Int) {
        kind = 1
    }

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        return when (kind) {
            0 -> {
                run n@{
                    val intrinsicMeasurable = p1 as IntrinsicMeasurable
                    val intValue = p2 as Int
                    intrinsicMeasurable.p(intValue)
                }
            }
            else -> {
                run n@{
                    val composer = p1 as Composer
                    ContentScreen.show(updateChangedFlags(1), composer)
                    Unit
                }
            }
        }
    }
}
