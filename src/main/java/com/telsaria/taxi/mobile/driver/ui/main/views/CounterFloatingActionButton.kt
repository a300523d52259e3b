package com.telsaria.taxi.mobile.driver.ui.main.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * A floating button with a round badge at its top end; [scale] sizes the badge, so 0 hides it and
 * an animation of it makes the badge pop.
 */
class CounterFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FloatingActionButton(context, attrs) {

    private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }

    var scale: Float = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (scale <= 0f) return
        val radius = width / 8f * scale
        canvas.drawCircle(width - width / 8f, height / 8f, radius, badgePaint)
    }
}
