/*
 * Wraps a CountdownProgressView behind a text view and drives it with a linear ValueAnimator.
 * startCountdown replaces any running animator, and stopCountdown or detaching the view cancels
 * it.
 */
package com.telsaria.taxi.mobile.driver.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.ui.helpers.CountdownAnimatorListener
import com.telsaria.taxi.mobile.driver.databinding.ViewCountdownProgressButtonBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * A button with a countdown shade behind its text (the layout's android:text).
 */
class CountdownProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: ViewCountdownProgressButtonBinding

    init {
        binding = ViewCountdownProgressButtonBinding.bind(inflate(context, R.layout.view__countdown_progress_button, this))
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
            binding.countdownTextView.text = getText(0)
            recycle()
        }
        isClickable = true
        isFocusable = true
    }

    private var animator: ValueAnimator? = null

    /**
     * Runs the shade over [totalSeconds], of which [remainingSeconds] are left.
     */
    fun startCountdown(remainingSeconds: Int, totalSeconds: Int) {
        stopCountdown()
        // At least 1, so the division below never divides by zero.
        val total = totalSeconds.coerceAtLeast(1)
        val left = remainingSeconds.coerceIn(0, total)
        // The values run from the share already passed up to 1 over the seconds left: 30 left of
        // 120 starts at 0.75 and lasts 30 s, while 0 left starts at 1 and lasts 0 ms.
        animator = ValueAnimator.ofFloat(1f - left.toFloat() / total, 1f).apply {
            duration = left * 1000L
            interpolator = LinearInterpolator()
            addUpdateListener(CountdownAnimatorListener(binding.countdownProgressView))
            start()
        }
    }

    fun stopCountdown() {
        animator?.cancel()
        animator = null
    }

    override fun onDetachedFromWindow() {
        // Cancelling here stops a running animator from updating a view that has left the window.
        stopCountdown()
        super.onDetachedFromWindow()
    }
}
