/*
 * View extensions for circular reveal animations, color lookup, click wiring and soft keyboard
 * control. preSlideUp grows a circle from the touch point and postSlideUp shrinks one to nothing;
 * each starts its animator at once and returns it so callers can cancel it or add listeners.
 * setWindowFocus walks the context chain to the hosting Activity's window and shows or hides the
 * IME there.
 */
package app.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.Window
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.bids.FabRevealListener
import kotlin.math.hypot

/**
 * Creates view animation which draws shape from center point to
 * all display bounds.
 */
fun ViewGroup.preSlideUp(xTouch: Int, yTouch: Int, listener: FabRevealListener?): Animator {

    // The end radius is hypot(right, bottom), for example right 1080 and bottom 1920 give about
    // 2202 px, which reaches the bottom-right edge measured from the parent's origin.
    with(ViewAnimationUtils.createCircularReveal(
        this,
        xTouch,
        yTouch,
        0F,
        hypot(right.toDouble(), bottom.toDouble()).toInt().toFloat()
    )) {

        interpolator = DecelerateInterpolator(2f)
        duration = 800
        // A null listener means no callbacks; the animation still starts.
        listener?.apply { addListener(this) }
        start()

        return this
    }
}

/**
 * Creates view animation which draws visible shape from all display bounds
 * to center point.
 */
fun ViewGroup.postSlideUp(xTouch: Int, yTouch: Int, listener: AnimatorListenerAdapter): Animator {

    // The start radius is the view's diagonal, for example 1080 by 1920 gives about 2202.9 px, so
    // the reveal begins fully visible and closes on the touch point.
    with(ViewAnimationUtils.createCircularReveal(
        this,
        xTouch,
        yTouch,
        hypot(width.toDouble(), height.toDouble()).toFloat(),
        0F
    )) {

        interpolator = DecelerateInterpolator(1f)
        duration = 350
        addListener(listener)
        start()

        return this
    }
}

@ColorInt
fun View.getColorCompat(@ColorRes res: Int): Int {
    return context.getColor(res)
}

fun View.setClickAction(action: ViewFunction?) {
    // Even a null action installs a listener, which makes the view clickable while clicks do
    // nothing.
    setOnClickListener(ViewClickListener(action))
}

/**
 * Shows the soft keyboard for this view when [toggleFlag] is 0 and hides it
 * otherwise.
 */
fun View.setWindowFocus(toggleFlag: Int) {

    // Unwraps ContextWrapper layers until an Activity is found, or gives null when the chain ends
    // without one.
    tailrec fun Context?.activity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.activity()
        else -> null
    }

    fun Window.focusEnabled() {
        with(this@setWindowFocus) {
            // Focus is requested before showing the IME so the keyboard attaches to this view.
            requestFocus()
            WindowInsetsControllerCompat(this@focusEnabled, this).show(WindowInsetsCompat.Type.ime())
        }
    }

    fun Window.focusDisabled() {
        WindowInsetsControllerCompat(this, this@setWindowFocus).hide(WindowInsetsCompat.Type.ime())
    }

    // Without a hosting Activity or window, the call does nothing.
    context.activity()?.window?.run {
        if (toggleFlag == 0) focusEnabled() else focusDisabled()
    }
}
