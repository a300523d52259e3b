/*
 * Draws a thin vertical connector of rounded dashes down the centre of the view, with a solid 2 dp
 * bar from the top over it whose length is a fraction of the height. onSizeChanged builds the dash
 * path and the bar's horizontal bounds from the new size, and onDraw fills in the bar's bottom
 * from progressValue on each draw.
 */
package app.ui.click

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.graphics.RectF
import android.view.View
import app.common.DimenUtils
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

internal class ProgressConnectorView(context: Context) : View(context) {

    /**
     * 1.5 dp, used as both the dash thickness and the basis of each dash's corner radius.
     */
    private val strokeWidth = DimenUtils.dpToPx(1.5f)
    private val dashPaint = Paint()
    private val connectorPath = Path()

    /**
     * Half of 2 dp, so the progress bar is 2 dp wide, centred on width / 2.
     */
    private val radius = DimenUtils.dpToPx(2f) / 2
    private val progressRadius = radius
    private val progressPaint = Paint()
    private val progressRect = RectF()
    /**
     * Expected from 0 (no bar) to 1 (full height); assigning it does not redraw by itself, so the
     * new value appears on the next draw.
     */
    var progressValue: Float = 0f

    init {
        val cornerRadius = strokeWidth / 2
        val dashWidth = DimenUtils.dpToPx(3f)
        dashPaint.apply {
            color = context.getColor(R.color.job_details_stops_connector)
            strokeWidth = this@ProgressConnectorView.strokeWidth
            style = Paint.Style.STROKE
            isAntiAlias = true
            isDither = true
            // Each dash is a 3 dp long rounded rectangle stamped every 6 dp, leaving a 3 dp gap,
            // and ROTATE turns it to follow the path's direction.
            pathEffect = PathDashPathEffect(
                Path().apply {
                    addRoundRect(
                        0f,
                        0f,
                        dashWidth,
                        this@ProgressConnectorView.strokeWidth,
                        cornerRadius,
                        cornerRadius,
                        Path.Direction.CW
                    )
                },
                dashWidth * 2,
                0f,
                PathDashPathEffect.Style.ROTATE
            )
        }
        progressPaint.apply {
            isAntiAlias = true
            color = context.getColor(R.color.job_details_stop_current_color)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(connectorPath, dashPaint)
        // With zero progress only the dashed connector is drawn.
        if (progressValue == 0f) return
        // Example: height 200 px and progressValue 0.25 give a bar bottom of 50 px.
        progressRect.bottom = height * progressValue
        canvas.drawRoundRect(progressRect, progressRadius, progressRadius, progressPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        connectorPath.rewind()
        val x = w / 2f + strokeWidth / 2
        connectorPath.moveTo(x, 0f)
        // The control point lies on the same vertical line as both ends, so the curve is a
        // straight line from top to bottom.
        connectorPath.quadTo(x, h / 2f, x, h.toFloat())
        // The bottom set here is replaced in onDraw, so only the left and right bounds matter.
        progressRect.set(
            width / 2f - radius,
            0f,
            width / 2f + radius,
            height * progressValue
        )
    }
}
