/*
 * Completes a panel hide for AlertButton. The listener hears onExpanded as the animation starts.
 * At the end the panel is removed and onHidden runs, and only then is showNotification cleared.
 */
package app.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.LinearLayout

class NotificationHideListener(
    private val alertButton: AlertButton,
    private val layout: LinearLayout,
    private val onHidden: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        alertButton.onNotificationListener?.onExpanded()
    }

    override fun onAnimationEnd(animation: Animator) {
        alertButton.removeView(layout)
        onHidden()
        alertButton.showNotification = false
    }
}
