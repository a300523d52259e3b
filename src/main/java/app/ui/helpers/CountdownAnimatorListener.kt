/*
 * Copies each Float frame value of a ValueAnimator into the countdown view's animatedValue; an
 * animator that produces non-Float values makes the cast throw.
 */
package app.ui.helpers

import android.animation.ValueAnimator
import com.telsaria.taxi.mobile.driver.ui.views.CountdownProgressView

class CountdownAnimatorListener(private val countdownView: CountdownProgressView) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        countdownView.animatedValue = value
    }
}
