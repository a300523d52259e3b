/*
 * Animator listener that converts each animated Float through DensityUtils.toPx and applies it as
 * equal padding on all four sides of the owner's button.
 */
package app.main

import android.animation.ValueAnimator
import app.util.DensityUtils

class PaddingUpdater(
    private val owner: AlertButton
) : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val padding = DensityUtils.toPx(valueAnimator.animatedValue as Float)
        owner.button.setPadding(padding, padding, padding, padding)
    }

}
