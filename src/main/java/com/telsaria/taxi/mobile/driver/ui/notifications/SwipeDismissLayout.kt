/*
 * A FrameLayout whose content the user can drag sideways and then either throw off-screen or let
 * spring back. onInterceptTouchEvent records where the touch went down. It claims the gesture once
 * a mostly horizontal drag passes the touch slop in an allowed direction. When it claims it, it
 * stops ancestors from intercepting, turns on a hardware layer and disables the nearest
 * RecyclerView or ViewPager2 above it. onTouchEvent then moves translationX with the pointer. On
 * up or cancel it weighs the offset and the fling speed, animates out (calling the listener) or
 * back, and clears the shared gesture state.
 */
package com.telsaria.taxi.mobile.driver.ui.notifications

import android.content.Context
import android.os.Build
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.max

/**
 * Container that can be swiped horizontally to dismiss its content.
 */
open class SwipeDismissLayout(context: Context) : FrameLayout(context, null, 0) {

    /**
     * Called from the end action of the dismiss animation, with this layout as the argument.
     */
    fun interface DismissListener {
        fun onDismissed(view: View)
    }

    var callback: DismissListener? = null

    var allowSwipeStart: Boolean = true
    var allowSwipeEnd: Boolean = true
    /**
     * Fraction of the width the view must travel to dismiss on release; with a width of 400 and
     * 0.35, an offset over 140 px dismisses.
     */
    var dismissThreshold: Float = 0.35f
    /**
     * Measured in pixels per second, the same unit as computeCurrentVelocity(1000) gives on
     * release; set to four times the platform minimum fling speed.
     */
    var minFlingVelocity: Float = ViewConfiguration.get(context).scaledMinimumFlingVelocity * 4f
    /**
     * How far a drag may cross back past the start position before the view snaps to its start.
     */
    var deadbandPx: Float = ViewConfiguration.get(context).scaledTouchSlop * 1.5f

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var velocityTracker: VelocityTracker? = null
    private var downX = 0f
    private var downY = 0f
    /**
     * translationX at touch-down, so that the drag moves the view relative to where it already
     * sat.
     */
    private var startTranslationX = 0f

    private var swiping = false
    /**
     * Screen-based sign of the drag that began the swipe: 1 for rightwards, -1 for leftwards, 0
     * when no swipe is running.
     */
    private var swipeDirection = 0
    /**
     * -1 means no pointer is tracked; findPointerIndex then gives -1 and move handling returns
     * early.
     */
    private var activePointerId = -1
    /**
     * Mirrors the current layer type so that setLayerType is only called on a real change.
     */
    private var hardwareLayerEnabled = false

    /**
     * Ancestor disabled while swiping; it is re-enabled and cleared in onTouchEvent on up or
     * cancel.
     */
    private var scrollParent: View? = null

    // Hands tracking over to another pointer when the active one goes up
    private fun updateActivePointerOnUp(ev: MotionEvent) {
        val up = ev.actionIndex
        if (ev.getPointerId(up) == activePointerId) {
            // If pointer 0 lifts and others remain, pointer 1 takes over; if a later pointer
            // lifts, pointer 0 takes over; otherwise tracking stops.
            val newIndex = if (up == 0 && ev.pointerCount > 1) 1 else if (up > 0) 0 else -1
            if (newIndex != -1) {
                activePointerId = ev.getPointerId(newIndex)
                // Rebases downX on the new pointer so the view does not jump: if the view is 50 px
                // past its start and the new pointer is at 300, downX becomes 250, and a move at
                // 300 keeps the same offset.
                downX = ev.getRawXCompat(newIndex) - (translationX - startTranslationX)
                downY = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ev.getRawY(newIndex) else ev.rawY
            } else {
                activePointerId = -1
            }
        }
    }

    private fun setParentScrollEnabled(parent: View?, enabled: Boolean) {
        when (parent) {
            is RecyclerView -> {
                // Any exception from suppressLayout is swallowed so that the nested-scrolling flag
                // below is still set.
                runCatching { parent.suppressLayout(!enabled) }
                parent.isNestedScrollingEnabled = enabled
            }
            is ViewPager2 -> {
                parent.isUserInputEnabled = enabled
            }
        }
    }

    private fun setHardwareLayerEnabled(enabled: Boolean) {
        if (enabled && !hardwareLayerEnabled) {
            setLayerType(LAYER_TYPE_HARDWARE, null)
            hardwareLayerEnabled = true
        } else if (!enabled && hardwareLayerEnabled) {
            setLayerType(LAYER_TYPE_NONE, null)
            hardwareLayerEnabled = false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Every gesture starts here with fresh state; returning false lets the children
                // still receive the down event.
                activePointerId = ev.getPointerId(0)
                downX = ev.getRawXCompat(0)
                downY = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ev.getRawY(0) else ev.rawY
                startTranslationX = translationX
                swiping = false
                swipeDirection = 0
                // Frees a tracker left over from an earlier gesture before obtaining a new one.
                velocityTracker?.recycle()
                velocityTracker = VelocityTracker.obtain().apply { addMovement(ev) }
                return false
            }

            MotionEvent.ACTION_POINTER_UP -> {
                updateActivePointerOnUp(ev)
                // While a swipe runs, this keeps the gesture intercepted after one finger lifts.
                return swiping
            }

            MotionEvent.ACTION_MOVE -> {
                val idx = ev.findPointerIndex(activePointerId)
                if (idx == -1) return false

                val dx = ev.getRawXCompat(idx) - (downX)
                val dy = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ev.getRawY(idx) else ev.rawY) - downY
                // A swipe starts only when horizontal motion beats the slop and the vertical
                // motion, e.g. dx -20, dy 5 with a slop of 8.
                if (!swiping && abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
                    // In RTL the start edge is on the right, so a rightward drag (dx > 0) is
                    // start-bound; in LTR, a leftward drag is.
                    val startBoundSwipe = if (isRtl) dx > 0 else dx < 0
                    val endBoundSwipe = if (isRtl) dx < 0 else dx > 0

                    if ((startBoundSwipe && allowSwipeStart) || (endBoundSwipe && allowSwipeEnd)) {
                        swiping = true
                        swipeDirection = if (dx >= 0f) 1 else -1
                        // Stops ancestors from taking the gesture back once this view has claimed
                        // it.
                        parent.requestDisallowInterceptTouchEvent(true)
                        setHardwareLayerEnabled(true)
                        // Nearest scrolling ancestor, locked while the swipe is in progress
                        var found: View? = null
                        var p: ViewParent? = parent
                        while (p != null && p is View) {
                            if (p is RecyclerView || p is ViewPager2) { found = p; break }
                            p = p.parent
                        }
                        setParentScrollEnabled(found, false)
                        scrollParent = found
                        // Returning true intercepts, so the following events arrive in
                        // onTouchEvent.
                        return true
                    }
                }
                velocityTracker?.addMovement(ev)
                return swiping
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Clears the gesture; the final return then reports false.
                velocityTracker?.recycle()
                velocityTracker = null
                swiping = false
                swipeDirection = 0
                activePointerId = -1
            }
        }
        return swiping
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Every event goes into the tracker, which supplies the fling velocity on release.
        velocityTracker?.addMovement(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val idx = ev.findPointerIndex(activePointerId)
                if (idx == -1) return false

                // Until a swipe is recognised, the intercept logic decides; returning true keeps
                // this view receiving the events while it is undecided.
                if (!swiping && !onInterceptTouchEvent(ev)) return true
                if (swiping) parent.requestDisallowInterceptTouchEvent(true)

                // Target translation is the start offset plus the pointer's travel since down.
                var tx =
                    ((ev.getRawXCompat(idx) - downX) + startTranslationX)
                // Stops the view from moving against the swipe direction. With direction 1, start
                // 0 and deadband 12, tx -5 keeps the current translation, while tx -30 snaps to 0.
                if ((swipeDirection > 0 && tx < startTranslationX) || (swipeDirection < 0 && tx > startTranslationX)) {
                    tx = if (abs(tx - startTranslationX) < deadbandPx) translationX else startTranslationX
                }
                translationX = tx
                callback?.let {
                    val fraction = (tx.absoluteValue / max(1, width)).coerceIn(0f, 1f)
                }
                return true
            }
            MotionEvent.ACTION_POINTER_UP -> {
                updateActivePointerOnUp(ev)
                return true
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Velocity units of 1000 give pixels per second.
                val vt = velocityTracker?.apply {
                    computeCurrentVelocity(1000)
                }
                // Velocity of the tracked pointer, or 0 when no tracker exists.
                val vx = vt?.getXVelocity(activePointerId) ?: 0f

                val offsetEnough = translationX.absoluteValue > width * dismissThreshold
                // A fling counts only if it goes the same way as the swipe that started.
                val velocityEnough = vx.absoluteValue > minFlingVelocity &&
                        ((vx > 0 && swipeDirection > 0) || (vx < 0 && swipeDirection < 0))

                if (offsetEnough || velocityEnough) {
                    // The exit side follows the current offset, not the fling.
                    val direction = if (translationX >= 0f) 1f else -1f
                    // Travels 1.2 widths, well past the edge; a width of 400 gives ±480.
                    val target = (width * 0.2f + width) * direction
                    // Cancels any running animation so that two animations do not fight over the
                    // same properties.
                    animate().cancel()
                    animate()
                        .translationX(target)
                        .alpha(0f)
                        .setDuration(180L)
                        .withEndAction {
                            setHardwareLayerEnabled(false)
                            callback?.onDismissed(this)
                        }
                        .start()
                } else {
                    animate().cancel()
                    animate()
                        .translationX(0f)
                        .alpha(1f)
                        .setDuration(180L)
                        .withEndAction {
                            // Forces the view back to full alpha, unit scale and zero offset in
                            // case the animation was cut short.
                            setHardwareLayerEnabled(false)
                            alpha = 1f
                            scaleX = 1f
                            scaleY = 1f
                            translationX = 0f
                        }
                        .start()
                }
                // Restores the scrolling of the ancestor that was locked when the swipe began.
                setParentScrollEnabled(scrollParent, true)
                scrollParent = null

                // Resets the gesture state for the next touch.
                velocityTracker?.recycle()
                velocityTracker = null
                swiping = false
                swipeDirection = 0
                activePointerId = -1
                return true
            }

            else -> return true
        }
    }

    private companion object {
        /**
         * Below Android Q, MotionEvent.rawX always reports the first pointer, so index is ignored
         * there.
         */
        private fun MotionEvent.getRawXCompat(index: Int): Float {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) this.getRawX(index) else this.rawX
        }
    }
}
