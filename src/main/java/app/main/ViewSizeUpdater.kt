/*
 * Animator listener that converts each animated Float through DensityUtils.toPx, sets the owner's
 * button to that square size with the width copied from the height, and then reapplies the params.
 */
package app.main

import android.animation.ValueAnimator
import app.util.DensityUtils

class ViewSizeUpdater(
    private val owner: AlertButton
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val layoutParams = owner.button.layoutParams
        layoutParams.height = DensityUtils.toPx(valueAnimator.animatedValue as Float)
        layoutParams.width = layoutParams.height
        owner.button.layoutParams = layoutParams
    }
}
