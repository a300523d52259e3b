/*
 * When the emergency progress animation ends, invokes the progress view's listener unless its
 * stopped flag is set. animateToEmergency clears that flag before starting.
 */
package app.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.telsaria.taxi.mobile.driver.ui.main.views.HamburgerMenuButtonProgressView

class ProgressAnimationListener(private val progressView: HamburgerMenuButtonProgressView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        if (!progressView.stopped) progressView.progressListener?.invoke()
    }

}
