/*
 * Animator listener that snaps the fragment's search panel back to zero vertical offset whether
 * its animation ends or is cancelled.
 */
package app.dialogs

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationResetListener(private val fragment : SearchAddressFragment) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation : Animator) {
        fragment.binding.searchPanel.translationY = 0f
    }

    override fun onAnimationEnd(animation : Animator) {
        fragment.binding.searchPanel.translationY = 0f
    }
}
