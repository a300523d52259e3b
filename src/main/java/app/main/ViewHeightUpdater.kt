/*
 * Animator listener that writes each animated Int frame into the view's layout height, then
 * reassigns the params so the view lays itself out again.
 */
package app.main

import android.animation.ValueAnimator
import android.view.View

class ViewHeightUpdater(
    private val view: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val layoutParams = view.layoutParams
        layoutParams.height = valueAnimator.animatedValue as Int
        view.layoutParams = layoutParams
    }

}
