/*
 * Applies a DrawStyle to the text paint when spanned text is drawn. Fill sets FILL; Stroke sets
 * STROKE plus width, miter, join and cap from its fields; any other style leaves the paint
 * untouched.
 */
package textstyle

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import m1.DrawStyle
import m1.Fill
import m1.Stroke

class DrawStyleSpan(
    val style: DrawStyle
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(textPaint: TextPaint?) {
        if (textPaint == null) return
        val drawStyle = style
        if (drawStyle == Fill) {
            textPaint.style = android.graphics.Paint.Style.FILL
            return
        }
        if (drawStyle !is Stroke) return
        textPaint.style = android.graphics.Paint.Style.STROKE
        textPaint.strokeWidth = drawStyle.width
        textPaint.strokeMiter = drawStyle.miter
        // Join and cap codes 0 to 2 map in order to the listed constants. Any other code, for
        // example 7, falls back to MITER or BUTT.
        textPaint.strokeJoin = when (drawStyle.join) {
            0 -> android.graphics.Paint.Join.MITER
            1 -> android.graphics.Paint.Join.ROUND
            2 -> android.graphics.Paint.Join.BEVEL
            else -> android.graphics.Paint.Join.MITER
        }
        textPaint.strokeCap = when (drawStyle.cap) {
            0 -> android.graphics.Paint.Cap.BUTT
            1 -> android.graphics.Paint.Cap.ROUND
            2 -> android.graphics.Paint.Cap.SQUARE
            else -> android.graphics.Paint.Cap.BUTT
        }
        // Any path effect already on the paint is dropped for stroked text.
        textPaint.pathEffect = null
    }
}
