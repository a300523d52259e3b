/*
 * Toolbar with a title, a left icon button, a right ToolbarButton with its own counter, and a
 * separate counter shown by scaling. Init inflates the layout, applies insets and the background
 * colour, then reads the title and the initial right-counter flag from XML. The public setters
 * change the title, buttons and counters afterwards.
 */
package com.telsaria.taxi.mobile.driver.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.common.ViewClickListener2
import app.ui.inset.ViewUtils
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.databinding.ViewToolbarBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.StyleableIds

class ToolbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding: ViewToolbarBinding

    init {
        val view = View.inflate(context, R.layout.view__toolbar, this)
        binding = ViewToolbarBinding.bind(view)
        ViewUtils.applyInsets(this)
        setBackgroundColor(context.getColor(R.color.toolbar_bg))
        // Index 1 of attrsBadge is the title, applied only if non-empty. Index 0 says whether the
        // right button's counter starts shown, and is false if absent.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.attrsBadge, 0, 0)
        val title = typedArray.getString(1)
        if (title != null && title.isNotEmpty()) {
            binding.titleTextView.text = title
        }
        setButtonCounterVisible(typedArray.getBoolean(0, false))
        typedArray.recycle()
    }

    /**
     * This counter is shown and hidden by scale, not visibility. Here it grows to 1 with a bounce,
     * while hideCounter shrinks it to 0 and leaves the last text.
     */
    fun setCounter(count: Int) {
        binding.counterTextView.text = count.toString()
        binding.counterTextView.animate().scaleX(1f).scaleY(1f).setInterpolator(BounceInterpolator()).start()
    }

    fun hideCounter() {
        binding.counterTextView.animate().scaleX(0f).scaleY(0f).setInterpolator(DecelerateInterpolator()).start()
    }

    fun hideRightButton() {
        binding.rightActionButton.apply {
            isInvisible = true
            // Inside apply, binding resolves to the ToolbarButton's own binding, so the listener
            // is cleared on its inner image view, not on the button.
            binding.toolbarButtonImageView.setOnClickListener(null)
        }
    }

    fun setRightButton(resId: Int, action: (View) -> Unit) {
        binding.rightActionButton.apply {
            isVisible = true
            binding.toolbarButtonImageView.apply {
                // The same lookup applies here: the action is set on the ToolbarButton's image
                // view, wrapped in ViewClickListener2.
                setOnClickListener(ViewClickListener2(action))
                setImageResource(resId)
            }
        }
    }

    fun setIconWithAction(resId: Int, action: () -> Any?) {
        binding.leftActionButton.apply {
            isVisible = true
            setImageResource(resId)
            setOnClickListener(ClickActionListener(action))
        }
    }

    fun setText(text: String) {
        binding.titleTextView.text = text
    }

    fun updateButtonCounter(count: Int) {
        val view = binding.rightActionButton.binding.toolbarButtonCounterTextView
        // A count of zero or less hides the counter with INVISIBLE and keeps its old text. For
        // example, 3 shows "3", and a following 0 hides it.
        view.isInvisible = count <= 0
        if (view.isVisible) {
            view.text = count.toString()
        }
    }

    private fun setButtonCounterVisible(value: Boolean) {
        binding.rightActionButton.setCounterVisible(value)
    }

    /**
     * The action runs from DebouncedClickListener's onSingleClick hook, and its return value is
     * ignored.
     */
    private class ClickActionListener(private val action: () -> Any?) : DebouncedClickListener() {

        override fun onSingleClick(view: View) {
            action()
        }
    }

    companion object {
        const val DEFAULT_COUNT = 0
    }
}
