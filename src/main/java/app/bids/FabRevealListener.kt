/*
 * Animator listener that makes the map fragment's legend layout visible when a reveal animation
 * starts, so the legend is seen while it grows.
 */
package app.bids

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class FabRevealListener(fragment: VelrenixTorlaTixMapFragment) : AnimatorListenerAdapter() {
    val fragment: VelrenixTorlaTixMapFragment

    init {
        this.fragment = fragment
    }

    override fun onAnimationStart(animation: Animator) {
        fragment.binding.legendLayout.setVisibility(0)
    }
}
