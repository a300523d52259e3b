package com.telsaria.taxi.mobile.driver.ui.main.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring round the menu button that fills while the button is held; when it is full the hold is
 * complete and [progressListener] runs, unless [stopped] was set first.
 */
class HamburgerMenuButtonProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density * 4
    }
    private val bounds = RectF()

    /**
     * The filled share of the ring, from 0 to 1.
     */
    private var progress = 0f

    var stopped = false

    var progressListener: (() -> Unit)? = null

    var progressAnimator: ValueAnimator? = null

    /**
     * Stops a running fill without calling the listener and empties the ring.
     */
    fun reset() {
        stopped = true
        progressAnimator?.cancel()
        progressAnimator = null
        progress = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (progress <= 0f) return
        val inset = ringPaint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(bounds, -90f, 360f * progress, false, ringPaint)
    }

    companion object {
        @JvmStatic
        fun onProgressUpdate(view: HamburgerMenuButtonProgressView, animator: ValueAnimator) {
            view.progress = animator.animatedValue as Float
            view.invalidate()
        }
    }
}
