/*
 * Shows text on one line, shortened in the middle with ellipsisCharCount copies of ellipsisChar
 * when it exceeds the available width. Non-empty text is split into grapheme-cluster end offsets.
 * These offsets, a shared layout ref and the repeated suffix go to EllipsisTextLayout inside a
 * SubcomposeLayout. Empty text goes straight to a plain Text.
 */
package app.ui.text

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import java.text.BreakIterator
import kotlin.jvm.internal.Ref

@Composable
fun MiddleEllipsisText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    softWrap: Boolean = true,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
    ellipsisChar: Char = '.',
    ellipsisCharCount: Int = 3
) {
    when {
        // Empty text skips the middle-ellipsis path, whose measurement reads the box of the last
        // character.
        text.isNotEmpty() -> {
            val textLayoutResultRef = Ref.ObjectRef<TextLayoutResult?>()
            // Example: '.' with a count of 3 gives "...".
            val suffix = "".padStart(ellipsisCharCount, ellipsisChar)
            val breakIterator = BreakIterator.getCharacterInstance()
            breakIterator.setText(text)
            // End offsets of the user-perceived characters
            val lineBreaks = ArrayList<Int>()
            while (true) {
                // next() returns each cluster's end offset until DONE; for "ab" the list is [1,
                // 2], and the last entry equals text.length.
                if (breakIterator.next() != BreakIterator.DONE) {
                    val currentValue = breakIterator.current()
                    lineBreaks.add(currentValue)
                } else {
                    break
                }
            }
            SubcomposeLayout(
                modifier,
                EllipsisTextLayout(
                    textLayoutResultRef, text,
                    ellipsisChar, color, fontSize, letterSpacing, textDecoration, lineHeight, softWrap,
                    style, suffix, onTextLayout, ellipsisCharCount, lineBreaks
                )
            )
        }

        else -> {
            Text(
                text = text,
                modifier = modifier,
                color = color,
                fontSize = fontSize,
                letterSpacing = letterSpacing,
                textDecoration = textDecoration,
                lineHeight = lineHeight,
                softWrap = softWrap,
                onTextLayout = onTextLayout,
                style = style
            )
        }
    }
}
