/*
 * Shows a row of small dots that pulse one after another as a progress indicator. Each dot is a
 * plain child View that shares one LayoutParams object and is styled either with a shared drawable
 * or as a clipped oval of a solid colour. buildAnimators turns the current children into one
 * looping AnimatorSet. Changing the dot count or maxDotScale stops that set, rebuilds it and
 * restarts it only if it was running before.
 */
package com.telsaria.taxi.mobile.driver.ui.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.view.setMargins
import app.common.dpToPx
import app.common.getColorCompat
import app.ui.helpers.OvalOutlineProvider
import app.ui.helpers.RequestLayoutAction
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.math.roundToInt
import providers.StyleableIds

class DotsProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var dotsCount: Int = 3
        set(value) {
            // The old count is kept so that only the difference is added or removed; setting the
            // same value does nothing.
            val oldCount = field
            field = value
            if (value > oldCount) {
                // The animators point at the current child views, so the set is cancelled before
                // the children change and rebuilt afterwards.
                val wasRunning = stopAnimation()
                (oldCount until value).forEach {
                    addDot()
                }
                buildAnimators()
                if (wasRunning) startAnimation()
            } else if (value < oldCount) {
                val wasRunning = stopAnimation()
                (oldCount - 1 downTo value).forEach {
                    removeViewAt(it)
                }
                buildAnimators()
                if (wasRunning) startAnimation()
            }
        }

    var dotDrawable: Drawable? = null
        set(value) {
            field = value
            // Every dot gets the same Drawable instance; setting it back to null restyles each dot
            // as a coloured oval.
            repeat(dotsCount) {
                val dotView = getChildAt(it)
                if (value != null) {
                    dotView.outlineProvider = ViewOutlineProvider.BACKGROUND
                    dotView.clipToOutline = false
                    dotView.background = value
                } else styleDot(dotView, dotsColor)
            }
        }

    var dotsColor: Int = 0xFFFFFF
        set(value) {
            field = value
            repeat(dotsCount) {
                val dotView = getChildAt(it)
                // The colour is stored in any case but applied only while no drawable is set, so
                // clearing the drawable later uses it.
                if (dotDrawable == null) styleDot(dotView, value)
            }
        }

    var dotSizeR: Int = dpToPx(2f).roundToInt()
        set(value) {
            field = value
            // The property holds the radius, so a value of 3 px gives a 6 px square dot.
            with(value * 2) {
                dotLayoutParams.width = this
                dotLayoutParams.height = this
            }
            // All dots share dotLayoutParams, so editing it in place and laying each dot out again
            // resizes them all.
            forEachDot(RequestLayoutAction())
        }

    var dotMargin: Int = dotSizeR
        set(value) {
            field = value
            dotLayoutParams.setMargins(value)
            forEachDot(RequestLayoutAction())
        }

    var scaleDuration: Long = 150
        set(value) {
            field = value
            // Before the first build there is no set, and the new value is picked up when the set
            // is built. Per-dot start delays are computed only at build time.
            if (::globalAnimatorSet.isInitialized) {
                globalAnimatorSet.duration = value
            }
        }

    var maxDotScale: Float = -1f
        set(value) {
            field = value
            val wasRunning = stopAnimation()
            buildAnimators()
            if (wasRunning) startAnimation()
        }

    val dotOutlineProvider: ViewOutlineProvider = OvalOutlineProvider()
    /**
     * addDot uses this one instance for every dot, and the setters change it rather than replace
     * it.
     */
    val dotLayoutParams = LayoutParams(dotSizeR * 2, dotSizeR * 2)
    lateinit var globalAnimatorSet: AnimatorSet

    init {
        gravity = Gravity.CENTER
        // The dots are first created with the defaults. The attribute reads below then go through
        // the setters, which add, restyle or resize these dots.
        dotLayoutParams.setMargins(dotMargin)
        repeat(dotsCount) {
            addDot()
        }
        if (!isInEditMode) {
            context.obtainStyledAttributes(attrs, StyleableIds.attrsNumbered, DEFAULT_INDEX, DEFAULT_INDEX).run {
                // If this differs from 3, the setter also builds the animators.
                dotsCount = getInt(2, 3)
                dotDrawable = getDrawable(3)
                dotsColor = getColor(1, getColorCompat(R.color.white))
                dotSizeR = getDimension(5, dpToPx(2f)).roundToInt()
                // The margin falls back to the radius that was just read, so these two reads must
                // stay in this order.
                dotMargin = getDimension(0, dotSizeR.toFloat()).roundToInt()
                scaleDuration = getInt(4, 150).toLong()
                recycle()
            }
        }
    }

    fun addDot() {
        val customDrawable = dotDrawable
        addView(View(context).also {
            if (customDrawable != null)
                it.background = customDrawable
            else
                styleDot(it, dotsColor)
            it.layoutParams = dotLayoutParams
        })
    }

    fun styleDot(view: View, color: Int) {
        // The oval outline with clipping turns the square background colour into a round dot.
        view.outlineProvider = dotOutlineProvider
        view.clipToOutline = true
        view.setBackgroundColor(color)
    }

    fun forEachDot(action: View.() -> Unit) {
        // Only the first dotsCount children are visited, and the action runs with each dot as its
        // receiver.
        repeat(dotsCount) {
            with(getChildAt(it)) {
                action()
            }
        }
    }

    fun buildAnimators() {
        // -1 means the scale is derived from the margin and the dot radius
        val maxScale = if (maxDotScale != -1f) {
            maxDotScale
        } else {
            // The dot may grow about three quarters of its margin on each side. A radius of 4 px
            // and a margin of 4 px give 1 + 3/4 = 1.75, so an 8 px dot grows to 14 px.
            1f + (dotMargin * 0.75 / dotSizeR).toFloat()
        }
        val interpolator1 = DecelerateInterpolator()
        val interpolator2 = AccelerateInterpolator()
        val animatorSetList: MutableList<Animator> = mutableListOf()
        repeat(dotsCount) {
            val view = getChildAt(it)
            // Each dot gets four animators: X and Y grow to maxScale while decelerating, then
            // clones shrink both back to 1 while accelerating.
            val scaleAnim1 = ObjectAnimator.ofFloat(view, "scaleX", maxScale).apply {
                interpolator = interpolator1
            }
            val scaleAnim2 = scaleAnim1.clone().apply {
                propertyName = "scaleY"
            }
            val scaleAnim3 = scaleAnim1.clone().apply {
                setFloatValues(1f)
                interpolator = interpolator2
            }
            val scaleAnim4 = scaleAnim3.clone().apply {
                propertyName = "scaleY"
            }
            val set = AnimatorSet().apply {
                // These calls tie grow-X to grow-Y and run both shrink steps after them, so each
                // dot grows and shrinks once per cycle.
                play(scaleAnim1).with(scaleAnim2)
                play(scaleAnim2).before(scaleAnim3)
                play(scaleAnim3).with(scaleAnim4)
                // Dots start half a duration apart; with 150 ms the delays are 0, 75 and 150 ms,
                // which makes the pulse travel along the row.
                startDelay = (it * scaleDuration) / 2
            }
            animatorSetList.add(set)
        }
        globalAnimatorSet = AnimatorSet().apply {
            playTogether(animatorSetList)
            duration = scaleDuration
            addListener(object : Animator.AnimatorListener {
                // Cancelling also fires onAnimationEnd, so this flag is what ends the loop after
                // stopAnimation; the next start clears it.
                var cancelled = false

                override fun onAnimationRepeat(animation: Animator?) {
                }

                // Restart the whole set so the dots keep pulsing
                override fun onAnimationEnd(animation: Animator?) {
                    if (!cancelled) animation?.start()
                }

                override fun onAnimationCancel(animation: Animator?) {
                    cancelled = true
                }

                override fun onAnimationStart(animation: Animator?) {
                    cancelled = false
                }

            })
        }
    }

    fun startAnimation() {
        if (!::globalAnimatorSet.isInitialized) {
            buildAnimators()
        }
        globalAnimatorSet.start()
    }

    fun stopAnimation(): Boolean {
        return if (::globalAnimatorSet.isInitialized) {
            // The result tells setters whether to restart; it is false when no set has been built.
            val old = globalAnimatorSet.isRunning
            globalAnimatorSet.cancel()
            old
        } else false
    }
}
