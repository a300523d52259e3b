/*
 * Short view animations. fadeIn optionally makes the view visible and plays the fade-in resource
 * through listenForEnd, which loads an animation, sets its duration and hooks an end listener that
 * wraps an optional progress callback. shake jiggles the view sideways, then focuses a view and
 * shows the keyboard.
 */
package app.common

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AnimationUtils
import app.ui.helpers.ProgressAnimationFunction
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

fun View.fadeIn(duration: Int? = null, setVisible: Boolean = false) {
    if (setVisible) visibility = View.VISIBLE
    listenForEnd(animRes = R.anim.anim_fade_in, duration = duration, listener = null)
}

fun View.shake(focusView: View? = null) {
    // The offsets are in pixels and shrink toward 0, so the view ends where it started.
    ObjectAnimator.ofFloat(
        this,
        "translationX",
        0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f
    ).apply {
        this.duration = context.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
    }.start()
    (focusView ?: this).setWindowFocus(0)
}

internal fun View.listenForEnd(animRes: Int, duration: Int?, listener: ProgressAnimationFunction?) {
    val ctx = context
    val animationEndCallback = AnimationEndCallback(listener, this)

    with(AnimationUtils.loadAnimation(ctx, animRes)) {
        // The duration parameter is an integer resource id read through getInteger, not
        // milliseconds; null falls back to config_mediumAnimTime.
        this@with.duration = ctx.resources.getInteger(duration ?: android.R.integer.config_mediumAnimTime).toLong()
        setAnimationListener(AnimationEndListener(animationEndCallback))
        startAnimation(this@with)
    }
}
