/*
 * Draws a vertical dotted line down its full height, using the same dash stamping as
 * ExtraConnectorView but with the divider colour. The stroke width is a field so that
 * onSizeChanged can reuse it to centre the line.
 */
package com.telsaria.taxi.mobile.driver.ui.job.details.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.util.AttributeSet
import android.view.View
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.DimenUtils

class PaymentDividerView : View {

    private val paint: Paint
    private val path: Path

    /**
     * Kotlin runs this initialiser right after the super call and before the constructor body, so
     * the paint setup below can read it.
     */
    private val strokeWidth = DimenUtils.dpToPx(1.5f)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val padding = strokeWidth / 2
        val dashLength = DimenUtils.dpToPx(3.0f)

        paint = Paint().apply {
            color = context.getColor(R.color.job_details_divider)
            this.strokeWidth = this@PaymentDividerView.strokeWidth

            style = Paint.Style.STROKE

            isAntiAlias = true
            isDither = true

            val p = Path()
            p.addRoundRect(
                0f,
                0f,
                dashLength,
                strokeWidth,
                padding,
                padding,
                Path.Direction.CW
            )
            pathEffect = PathDashPathEffect(p, dashLength * 2, 0f, PathDashPathEffect.Style.ROTATE)
        }
        path = Path()
    }

    override fun getBaseline(): Int {
        return measuredHeight
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        path.apply {
            rewind()

            val padding = strokeWidth / 2
            // Half the stroke is added because the stamped rectangle sits to the left of a
            // downward path: for w 10 and a 3px stroke, x is 6.5 and the dash spans 3.5 to 6.5,
            // centred on 5.
            val center = padding + (w / 2f)
            moveTo(center, 0f)
            quadTo(center, h / 2f, center, h.toFloat())
        }
    }
}
