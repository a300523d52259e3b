package com.telsaria.taxi.mobile.driver.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.telsaria.taxi.mobile.driver.databinding.LayoutProgressBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * A cover over a screen while work runs: a spinner with an optional title on a background
 * colour. It takes the touches meant for the screen below while shown.
 */
class ProgressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding: LayoutProgressBinding

    /**
     * Whether a tap on the cover hides it.
     */
    private var cancelable = false

    init {
        binding = LayoutProgressBinding.bind(inflate(context, R.layout.layout__progress, this))
        isClickable = true
        isFocusable = true
        visibility = View.GONE
        setOnClickListener { if (cancelable) hideWithAnimation(null) }
    }

    fun show(@ColorRes backgroundRes: Int, text: String? = null, cancelable: Boolean = false) {
        animate().cancel()
        this.cancelable = cancelable
        setBackgroundColor(ContextCompat.getColor(context, backgroundRes))
        binding.progressTitle.text = text
        binding.progressTitle.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        alpha = 1f
        visibility = View.VISIBLE
    }

    fun showProgress() = show(R.color.progress_container_opacity_bg)

    /**
     * Fades the cover out, then runs [listener]. A cover already hidden runs it at once.
     */
    fun hideWithAnimation(listener: (() -> Unit)?) {
        if (visibility != View.VISIBLE) {
            listener?.invoke()
            return
        }
        animate().alpha(0f).setDuration(HIDE_DURATION_MS).withEndAction { onHideClicked(listener, this, this) }.start()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        private const val HIDE_DURATION_MS = 200L

        /**
         * The last argument is not read: every call shows the cover without a title.
         */
        @JvmStatic
        fun showProgress(layout: ProgressLayout, @ColorRes backgroundRes: Int, flags: Int) = layout.show(backgroundRes)

        @JvmStatic
        fun showLoading(layout: ProgressLayout, @ColorRes backgroundRes: Int, flags: Int) = layout.show(backgroundRes)

        /**
         * Ends a hide: the cover leaves the layout and the waiting [callback] runs.
         */
        @JvmStatic
        fun onHideClicked(callback: (() -> Unit)?, layout: ProgressLayout, view: View): Any {
            layout.visibility = View.GONE
            layout.alpha = 1f
            callback?.invoke()
            return Unit
        }
    }
}
