/*
 * Animator listener that copies each animated Float frame into the elevation of the owning
 * AlertButton's button.
 */
package app.main

import android.animation.ValueAnimator

class ElevationUpdater(
    private val owner: AlertButton
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        owner.button.elevation = valueAnimator.animatedValue as Float
    }
}
