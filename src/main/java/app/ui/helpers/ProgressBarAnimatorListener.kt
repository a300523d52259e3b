/*
 * Pushes each Float frame of a ValueAnimator into the progress bar and shows the remaining amount
 * as ceil((1 - value) * maxValue). For example, value 0.25 with maxValue 10 gives 8.
 */
package app.ui.helpers

import android.animation.ValueAnimator
import com.telsaria.taxi.mobile.driver.ui.views.ProgressBar

class ProgressBarAnimatorListener(private val progressBar: ProgressBar, private val maxValue: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        progressBar.animatedValue = (animation.animatedValue as Float)
        progressBar.textValue = Math.ceil(((1 - (animation.animatedValue as Float)) * maxValue).toDouble()).toFloat()
    }
}
