/*
 * Composes the full text followed by one ellipsis character, with no line limit. Its layout
 * callback, UiCallbacks kind 0, stores the resulting TextLayoutResult into the shared ref.
 * EllipsisTextCalculator later reads that ref to get each character's box and the width of the
 * ellipsis.
 */
package app.ui.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import kotlin.jvm.internal.Ref

@Composable
internal fun EllipsisTextContent(
    text: String,
    ellipsisChar: Char,
    color: Color,
    fontSize: TextUnit,
    letterSpacing: TextUnit,
    textDecoration: TextDecoration?,
    lineHeight: TextUnit,
    softWrap: Boolean,
    textStyle: TextStyle,
    layoutResultRef: Ref.ObjectRef<TextLayoutResult?>,
) {
    Text(
        text = "${text}${ellipsisChar}",
        color = color,
        fontSize = fontSize,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        lineHeight = lineHeight,
        softWrap = softWrap,
        onTextLayout = UiCallbacks(0, layoutResultRef),
        style = textStyle
    )
}
