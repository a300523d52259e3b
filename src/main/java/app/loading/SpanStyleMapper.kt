/*
 * Maps a text annotation to a span style. The annotation's key selects a base style, and an
 * unknown key or a key without a style gives null. When the annotation's value equals the current
 * state value, the base style is recolored with the given color.
 */
package app.loading

import android.text.Annotation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle

class SpanStyleMapper(private val styles: Map<AnnotationKeys, SpanStyle>,
                      private val color: Color,
                      private val valueState: MutableState<String>) : (Annotation) -> SpanStyle? {

    override fun invoke(annotation: Annotation): SpanStyle? {
        val key = AnnotationKeys.entries.find { it.key == annotation.key }
        val defaultStyle = key?.let { styles[it] }
        return if (valueState.value == annotation.value) {
            defaultStyle?.copy(color = color)
        } else {
            defaultStyle
        }
    }

}
