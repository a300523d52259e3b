/*
 * Builds the single-line string to show when the text is too wide. It reads the unconstrained
 * TextLayoutResult that EllipsisTextContent stored in the shared ref. It then keeps whole grapheme
 * clusters from both ends that fit beside the ellipsis suffix, and renders the joined result with
 * Text. The string is remembered against the text, the suffix and the current layout result, so it
 * is recomputed only when one of them changes.
 */
package app.ui.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import kotlin.jvm.internal.Ref

@Composable
internal fun EllipsisTextCalculator(
    text: String,
    suffix: String,
    layoutResultRef: Ref.ObjectRef<TextLayoutResult?>,
    color: Color,
    fontSize: TextUnit,
    letterSpacing: TextUnit,
    textDecoration: TextDecoration?,
    lineHeight: TextUnit,
    softWrap: Boolean,
    onTextLayout: (TextLayoutResult) -> Unit,
    textStyle: TextStyle,
    constraints: Constraints,
    ellipsisCharCount: Int,
    lineBreaks: ArrayList<Int>,
) {
    // The ref must already hold a layout here; EllipsisTextLayout composes this only after the
    // measuring pass filled it, and the measured string is the text plus one ellipsis character.
    val str = remember(text, suffix, layoutResultRef.element) {
        val textLayoutResult = layoutResultRef.element!!
        // If the right edge of the last real character is within maxWidth, the whole text fits and
        // is returned unchanged.
        if (textLayoutResult.getBoundingBox(text.lastIndex).right <= constraints.maxWidth.toFloat()) {
            text
        } else {
            // The measured text ends with a single ellipsis character
            val ellipsisWidth = textLayoutResult.getBoundingBox(text.lastIndex + 1).width * ellipsisCharCount
            // Example: three '.' characters, each 4 px wide, with maxWidth 40 leave an
            // availableWidth of 28.
            val availableWidth = constraints.maxWidth - ellipsisWidth
            var endIndex = text.lastIndex
            var endBreak = lineBreaks.lastIndex
            val first = ArrayList<Char>()
            val second = ArrayList<Char>()
            var endWidth = 0f
            var startWidth = 0f
            var startIndex = 0
            var startBreak = 0
            // Whole characters are taken from the narrower side while they fit beside the ellipsis
            loop@ for (position in lineBreaks.indices) {
                if (startIndex >= endIndex) break
                val startBox = textLayoutResult.getBoundingBox(startIndex)
                val endBox = textLayoutResult.getBoundingBox(endIndex)
                if (startWidth <= endWidth && startBox.width + startWidth + endWidth <= availableWidth) {
                    val count =
                        if (startBreak == 0) lineBreaks[startBreak] else lineBreaks[startBreak] - lineBreaks[startBreak - 1]
                    val chars = ArrayList<Char>()
                    for (i in 0 until count) {
                        val result = runCatching {
                            chars.add(text[startIndex])
                            startWidth += textLayoutResult.getBoundingBox(startIndex).width
                            startIndex++
                        }
                        // An index outside the measured text ends the whole search instead of
                        // throwing.
                        if (result.exceptionOrNull() != null) break@loop
                    }
                    if (startWidth + endWidth <= availableWidth) {
                        first.addAll(chars)
                        startBreak++
                    }
                } else if (startWidth >= endWidth && endBox.width + (startWidth + endWidth) <= availableWidth) {
                    val previousBreak = endBreak - 1
                    val count = lineBreaks[endBreak] - lineBreaks[previousBreak]
                    val chars = ArrayList<Char>()
                    for (i in 0 until count) {
                        val result = runCatching {
                            chars.add(0, text[endIndex])
                            endWidth += textLayoutResult.getBoundingBox(endIndex).width
                            endIndex--
                        }
                        if (result.exceptionOrNull() != null) break@loop
                    }
                    if (startWidth + endWidth <= availableWidth) {
                        second.addAll(0, chars)
                        endBreak = previousBreak
                    }
                } else {
                    break
                }
            }
            val firstPart = first.joinToString("")
            val secondPart = second.joinToString("")
            "$firstPart$suffix$secondPart"
        }
    }
    Text(
        text = str,
        color = color,
        fontSize = fontSize,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        lineHeight = lineHeight,
        softWrap = softWrap,
        maxLines = 1,
        onTextLayout = onTextLayout,
        style = textStyle
    )
}
