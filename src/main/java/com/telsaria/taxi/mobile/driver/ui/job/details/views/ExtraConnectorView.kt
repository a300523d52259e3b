/*
 * Draws a horizontal dotted line along the top edge, across its full width. The constructor builds
 * the paint once, onSizeChanged recomputes the path whenever the size changes, and onDraw only
 * strokes that path.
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

class ExtraConnectorView : View {

    private val paint: Paint
    private val path: Path

    /**
     * This two-argument constructor is the only one, so the view needs a non-null AttributeSet, as
     * when it is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val strokeWidth = DimenUtils.dpToPx(1.5f)
        val padding = strokeWidth / 2
        val dashLength = DimenUtils.dpToPx(3.0f)

        paint = Paint().apply {
            color = context.getColor(R.color.job_details_extras_doted_line_color)
            this.strokeWidth = strokeWidth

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
            // Stamps a dashLength by strokeWidth rounded rectangle, with corners of half the
            // stroke, every 2 × dashLength along the path: with 3dp dashes, that is 3dp of dash
            // then 3dp of gap.
            pathEffect = PathDashPathEffect(p, dashLength * 2, 0f, PathDashPathEffect.Style.ROTATE)
        }
        path = Path()
    }

    /**
     * Reports the bottom edge as the baseline, so baseline alignment lines up the view's bottom
     * with its neighbours' baselines.
     */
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
            moveTo(0f, 0f)
            // The control point sits at the same y as both ends, so the curve is a straight line
            // from x 0 to w at y 0.
            quadTo(w / 2f, 0f, w.toFloat(), 0f)
        }
    }
}
