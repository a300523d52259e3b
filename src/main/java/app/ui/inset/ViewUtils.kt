package app.ui.inset

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps views clear of the system bars: each call pads a view by the bar insets on top of the
 * padding it had when the call was made.
 */
object ViewUtils {

    /**
     * Calls [block] with the view, its insets and its padding and margins as they were when this
     * was called, each time new insets arrive, and asks for insets once the view is attached.
     */
    @JvmStatic
    fun doOnApplyWindowInsets(
        view: View,
        block: Function4<View, WindowInsetsCompat, Rect, Rect, WindowInsetsCompat>,
    ) {
        val initialPadding = Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        val initialMargin = Rect(params?.leftMargin ?: 0, params?.topMargin ?: 0, params?.rightMargin ?: 0, params?.bottomMargin ?: 0)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> block.invoke(v, insets, initialPadding, initialMargin) }
        if (view.isAttachedToWindow) {
            ViewCompat.requestApplyInsets(view)
        } else {
            view.addOnAttachStateChangeListener(RequestInsetsOnAttachListener(view, view))
        }
    }

    @JvmStatic
    fun doOnApplyInsets(
        view: View,
        block: Function4<View, WindowInsetsCompat, Rect, Rect, WindowInsetsCompat>,
    ) = doOnApplyWindowInsets(view, block)

    private fun padBySystemBars(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean) {
        doOnApplyWindowInsets(view) { v, insets, padding, _ ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                padding.left + if (left) bars.left else 0,
                padding.top + if (top) bars.top else 0,
                padding.right + if (right) bars.right else 0,
                padding.bottom + if (bottom) bars.bottom else 0,
            )
            insets
        }
    }

    @JvmStatic
    fun applyInsets(view: View) = padBySystemBars(view, left = true, top = true, right = true, bottom = true)

    @JvmStatic
    fun applyDefaultInsets(view: View) = applyInsets(view)

    @JvmStatic
    fun applyContainerInsets(view: View) = applyInsets(view)

    @JvmStatic
    fun applyProgressInsets(view: View) = applyInsets(view)

    @JvmStatic
    fun applyPlaceholderInsets(view: View) = applyInsets(view)

    /**
     * Before the keyboard reported its own insets: the sides and the bottom only.
     */
    @JvmStatic
    fun applyLegacyInsets(view: View) = padBySystemBars(view, left = true, top = false, right = true, bottom = true)

    @JvmStatic
    fun addBottomInsetPadding(view: View) = padBySystemBars(view, left = false, top = false, right = false, bottom = true)

    @JvmStatic
    fun applyBottomInset(view: View) = addBottomInsetPadding(view)

    @JvmStatic
    fun addTopInsetPadding(view: View) = padBySystemBars(view, left = false, top = true, right = false, bottom = false)

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun setPaddingBottom(view: View, paddingBottom: Int) {
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, paddingBottom)
    }

    @JvmStatic
    fun disableOverScroll(view: View) {
        view.overScrollMode = View.OVER_SCROLL_NEVER
    }
}

/** Pads the view by the system bar insets on all four sides. */
fun View.applyInsets() = ViewUtils.applyInsets(this)

/** Pads a dialog's content by the system bar insets (see [ViewUtils.applyInsets]). */
fun View.applyInsetIfNeed() = ViewUtils.applyInsets(this)

/** Pads the view by the system bar insets through window insets (API 30 and above). */
fun View.applyWindowInsets() = ViewUtils.applyInsets(this)

/** Pads the view by the system bar insets, top excluded, on versions before API 30. */
fun View.applyInsetsLegacy() = ViewUtils.applyLegacyInsets(this)

/** Pads the view by the system bars and, at the bottom, by the keyboard when it is taller (API 30 and above). */
fun View.applyInsetsWithIme() = ViewUtils.doOnApplyWindowInsets(this) { v, insets, padding, _ ->
    val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
    v.setPadding(padding.left + bars.left, padding.top + bars.top, padding.right + bars.right, padding.bottom + bars.bottom)
    insets
}

/** Calls [block] with the view, its insets and its first padding and margins, on each new insets. */
fun View.doOnApplyInsets(block: Function4<View, WindowInsetsCompat, Rect, Rect, WindowInsetsCompat>) =
    ViewUtils.doOnApplyWindowInsets(this, block)

/** Adds the system bar insets to the view's margins rather than its padding. */
fun View.applyInsetsMargin() = ViewUtils.doOnApplyWindowInsets(this) { v, insets, _, margin ->
    val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(margin.left + bars.left, margin.top + bars.top, margin.right + bars.right, margin.bottom + bars.bottom)
        v.layoutParams = it
    }
    insets
}

/** Adds the system bar insets to the view's left and right margins only. */
fun View.addMarginHorizontal() = ViewUtils.doOnApplyWindowInsets(this) { v, insets, _, margin ->
    val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(margin.left + bars.left, it.topMargin, margin.right + bars.right, it.bottomMargin)
        v.layoutParams = it
    }
    insets
}

/** Pads the view by the system bars; in landscape the left and right bars are left out. */
fun View.disableHorizontalInsetsForLandscapeMode() = ViewUtils.doOnApplyWindowInsets(this) { v, insets, padding, _ ->
    val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    val landscape = v.resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
    v.setPadding(
        padding.left + if (landscape) 0 else bars.left,
        padding.top + bars.top,
        padding.right + if (landscape) 0 else bars.right,
        padding.bottom + bars.bottom,
    )
    insets
}

/** Adds the top system bar inset to the view's top margin. */
fun View.applyTopInsetMargin() = ViewUtils.doOnApplyWindowInsets(this) { v, insets, _, margin ->
    (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.topMargin = margin.top + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        v.layoutParams = it
    }
    insets
}

/** Adds the bottom system bar inset to the view's bottom margin. */
fun View.applyBottomInsetMargin() = ViewUtils.doOnApplyWindowInsets(this) { v, insets, _, margin ->
    (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.bottomMargin = margin.bottom + insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        v.layoutParams = it
    }
    insets
}
