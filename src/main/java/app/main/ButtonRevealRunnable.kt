package app.main

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * Posted after the notification layout is added: grows it from the icon's size to its laid-out
 * size while its content stays transparent; NotificationShowListener then fades the content in.
 */
class ButtonRevealRunnable(
    private val alertButton: AlertButton,
    private val layout: View
) : Runnable {
    override fun run() {
        layout.findViewById<View>(R.id.gpsNotificationLayout_contentLayout).alpha = 0f
        val animationSet = AnimatorSet()
        val widthAnimation = ValueAnimator.ofInt(alertButton.button.width, layout.width).apply {
            addUpdateListener(ViewWidthUpdater(layout))
        }
        val heightAnimation = ValueAnimator.ofInt(alertButton.button.height, layout.height).apply {
            addUpdateListener(ViewHeightUpdater(layout))
        }
        animationSet.playTogether(widthAnimation, heightAnimation)
        animationSet.duration = 350
        animationSet.addListener(NotificationShowListener(alertButton, layout))
        animationSet.start()
    }
}
