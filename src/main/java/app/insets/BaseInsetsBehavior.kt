/*
 * Moves a view clear of window insets. It registers a listener that passes each incoming
 * WindowInsetsCompat to applyWindowInsets. That method places the top edge from system-bar and
 * cutout insets and hands the bottom edge to dispatchInsets, which then calls applyInsets. Padding
 * and margins are captured once at construction, and every update adds the inset to those captured
 * values, so repeated dispatches do not pile up. Subclasses override dispatchInsets, applyInsets
 * or passThroughInsets to change which insets are read or returned.
 */
package app.insets

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type
import app.ui.inset.BottomInsetConfig
import app.ui.inset.InsetConfig
import app.ui.inset.InsetType
import app.ui.inset.RequestInsetsOnAttachListener

open class BaseInsetsBehavior(
    val view: View,
    val config: InsetConfig,
    flags: Int
) {
    // always the system bars; the flags argument is not used
    val insetsType: Int = Type.systemBars()
    /**
     * Padding as it was at construction; top and bottom updates add insets to this base, so a base
     * bottom of 16 with an inset of 48 always gives 64, however often insets arrive.
     */
    val paddingRect = Rect(
        view.paddingLeft, view.paddingTop,
        view.paddingRight, view.paddingBottom
    )
    /**
     * Margins captured the same way; all zero when the layout params carry no margins.
     */
    val marginRect = view.layoutParams.let {
        if (it is ViewGroup.MarginLayoutParams) {
            Rect(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin)
        } else {
            Rect()
        }
    }
    /**
     * Set by InsetsDispatcher before each applyWindowInsets call and read by the animation
     * callback; reading it before the first dispatch throws.
     */
    lateinit var latestWindowInsets: WindowInsetsCompat

    init {
        val dispatcher = InsetsDispatcher(this)
        ViewCompat.setOnApplyWindowInsetsListener(view, dispatcher)
        // A detached view is sent no insets, so the request is deferred until attach.
        if (view.isAttachedToWindow) {
            ViewCompat.requestApplyInsets(view)
        } else {
            view.addOnAttachStateChangeListener(RequestInsetsOnAttachListener(view, view))
        }
    }

    open fun applyInsets(insets: Insets, bottomConfig: BottomInsetConfig) {
        val inset = insets.bottom
        when (bottomConfig.type) {
            InsetType.Translation -> view.translationY = -inset.toFloat()
            InsetType.Padding -> view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                inset + paddingRect.bottom
            )
            InsetType.Margin -> {
                // The Margin type requires the view's layout params to be MarginLayoutParams, or
                // this cast throws.
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = inset + marginRect.bottom
                view.layoutParams = params
            }
            InsetType.None -> {}
        }
    }

    open fun dispatchInsets(insets: WindowInsetsCompat, bottomConfig: BottomInsetConfig) {
        val bottomValue = insets.getInsets(insetsType)
        applyInsets(bottomValue, bottomConfig)
    }

    open fun applyWindowInsets(insets: WindowInsetsCompat) {
        config.top?.also {
            val top = insets.getInsets(
                Type.systemBars() or Type.displayCutout()
            ).top
            when (it.persistentType) {
                InsetType.Translation -> view.translationY = top.toFloat()
                InsetType.Padding -> view.setPadding(
                    view.paddingLeft, top + paddingRect.top,
                    view.paddingRight, view.paddingBottom
                )
                InsetType.Margin -> {
                    val params = view.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = top + marginRect.top
                    view.layoutParams = params
                }
                InsetType.None -> {}
            }
        }
        config.bottom?.also {
            dispatchInsets(insets, it)
        }
    }

    open fun passThroughInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        return insets
    }
}
