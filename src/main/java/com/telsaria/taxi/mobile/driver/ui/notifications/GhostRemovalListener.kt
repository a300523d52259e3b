/*
 * An animator listener that clears one ghost when its animation is cancelled or ends: it removes
 * the ghost from the view's list, drops its shader, recycles its bitmap and redraws the view.
 */
package com.telsaria.taxi.mobile.driver.ui.notifications

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class GhostRemovalListener(
    private val view: AppEventsView,
    private val ghost: AppEventsView.Ghost
) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        view.ghosts.remove(ghost)
        ghost.shader = null
        ghost.bmp.recycle()
        view.invalidate()
    }

    override fun onAnimationEnd(animation: Animator) {
        view.ghosts.remove(ghost)
        ghost.shader = null
        ghost.bmp.recycle()
        view.invalidate()
    }
}
