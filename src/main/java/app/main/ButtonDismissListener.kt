/*
 * Detaches the AlertButton's icon view when the animation ends, then runs onFinished.
 */
package app.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ButtonDismissListener(
    private val alertButton: AlertButton,
    private val onFinished: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        alertButton.removeView(alertButton.button)
        onFinished()
    }
}
