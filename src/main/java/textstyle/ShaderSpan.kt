/*
 * Sets the text shader of a span from a state value. shader wraps a block that reads colorState,
 * and updateDrawState passes the paint and alpha to e_2.e before assigning that shader to the
 * paint.
 */
package textstyle

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import j1.j
import k1.j3_2
import r0.c4_2
import r0.derivedStateOf
import r0.mutableStateOf
import app.text3.e_2

class ShaderSpan(
    val brush: j3_2,
    val alpha: Float
) : CharacterStyle(), UpdateAppearance {
    /**
     * Starts at the same constant that the shader block tests against, so shader is null until a
     * different value is set.
     */
    val colorState = mutableStateOf(j(9205357640488583168L), c4_2.a)
    val shader = derivedStateOf {
        val value = colorState.value.a
        // no shader while the value is still the unset marker or empty
        if (value != 9205357640488583168L && !j.e(value)) {
            brush.b(value)
        } else {
            null
        }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        e_2.e(textPaint, alpha)
        textPaint.shader = shader.value
    }
}
