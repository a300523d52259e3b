package com.telsaria.taxi.mobile.driver.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The back of a countdown button: a shade that covers the share of the time already passed.
 */
class CountdownProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val shadePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(64, 0, 0, 0) }

    /**
     * The share of the time passed, from 0 to 1.
     */
    var animatedValue: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width * animatedValue.coerceIn(0f, 1f), height.toFloat(), shadePaint)
    }
}
