/*
 * Drives a panel reveal for AlertButton. At the start it reports onCollapsed, sets
 * showNotification and makes the panel visible. It then fades the content to full alpha after a
 * 350 ms delay over 350 ms, so the content is fully shown 700 ms in. The flag is set again at the
 * end.
 */
package app.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.LinearLayout
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class NotificationShowListener(
    private val alertButton: AlertButton,
    private val layout: View
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        alertButton.onNotificationListener?.onCollapsed()
        alertButton.showNotification = true
        layout.visibility = View.VISIBLE
        layout.findViewById<LinearLayout>(R.id.gpsNotificationLayout_contentLayout).animate()
                .alpha(1f)
                .setStartDelay(350)
                .setDuration(350)
                .start()
    }

    override fun onAnimationEnd(animation: Animator) {
        alertButton.showNotification = true
    }
}
