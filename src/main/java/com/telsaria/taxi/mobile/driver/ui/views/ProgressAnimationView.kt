package com.telsaria.taxi.mobile.driver.ui.views

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet

/**
 * The update screen's download progress: a horizontal bar that animates to each value it is given
 * (0 to 1).
 */
class ProgressAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.widget.ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    init {
        max = MAX
    }

    /** Animates the bar from where it stands to [value], a share of the whole. */
    fun setAnimatedValue(value: Float) {
        ObjectAnimator.ofInt(this, "progress", progress, (value.coerceIn(0f, 1f) * MAX).toInt()).start()
    }

    private companion object {
        const val MAX = 1000
    }
}
