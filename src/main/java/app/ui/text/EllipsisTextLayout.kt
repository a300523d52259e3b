/*
 * Measure policy for the SubcomposeLayout built by MiddleEllipsisText, run as two subcompositions
 * in a fixed order. The first measures EllipsisTextContent with unbounded Constraints, so its
 * callback fills the shared ref with the full, unwrapped layout. The second composes
 * EllipsisTextCalculator, which reads that ref, and measures it with the real constraints. The
 * layout takes the size of this second result and places it at the origin.
 */
package app.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import kotlin.jvm.internal.Ref

internal class EllipsisTextLayout(
    private val textLayoutResultRef: Ref.ObjectRef<TextLayoutResult?>,
    private val text: String,
    private val ellipsisChar: Char,
    private val color: Color,
    private val fontSize: TextUnit,
    private val letterSpacing: TextUnit,
    private val textDecoration: TextDecoration?,
    private val lineHeight: TextUnit,
    private val softWrap: Boolean,
    private val textStyle: TextStyle,
    private val suffix: String,
    private val onTextLayout: (TextLayoutResult) -> Unit,
    private val ellipsisCharCount: Int,
    private val lineBreaks: ArrayList<Int>,
) : Function2<SubcomposeMeasureScope, @kotlin.ParameterName(name = "constraints") Constraints,
        MeasureResult> {

    override fun invoke(p1: SubcomposeMeasureScope, p2: Constraints): MeasureResult {
        // The full text with one ellipsis character is measured without limits first
        p1.subcompose("MiddleEllipsisText_calculate") {
            EllipsisTextContent(
                text,
                ellipsisChar,
                color,
                fontSize,
                letterSpacing,
                textDecoration,
                lineHeight,
                softWrap,
                textStyle,
                textLayoutResultRef
            )
        }[0].measure(Constraints())
        // The ref stays null if the measuring pass produced no layout; a 0 by 0 node is reported
        // in that case, so the calculator's non-null read is never reached.
        val textLayoutResult = textLayoutResultRef.element
        if (textLayoutResult == null) {
            return p1.layout(0, 0, emptyMap(), EmptyLayoutBlock)
        }
        val placeable = p1.subcompose("MiddleEllipsisText_apply") {
            EllipsisTextCalculator(
                text,
                suffix,
                textLayoutResultRef,
                color,
                fontSize,
                letterSpacing,
                textDecoration,
                lineHeight,
                softWrap,
                onTextLayout,
                textStyle,
                p2,
                ellipsisCharCount,
                lineBreaks
            )
        }[0].measure(p2)
        // PlacementOrStopAction kind 0 places the measured text at (0, 0).
        return p1.layout(placeable.width, placeable.height, emptyMap(), PlacementOrStopAction(0, placeable))
    }
}
