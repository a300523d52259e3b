/*
 * Inflates view__buttons_confirm into a horizontal row and holds its divider and two ButtonView
 * children. The other members forward text, icons, tints, listeners, enabled state and backgrounds
 * to one of the two buttons. Several names reach the same view or value, for example
 * buttonsDivider and delimiterView, or positiveText and setPositiveText. The two visibility
 * setters are also what decides whether the divider shows.
 */
package com.telsaria.taxi.mobile.driver.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.telsaria.taxi.mobile.driver.databinding.ViewButtonsConfirmBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * A negative and a positive [ButtonView] side by side with a divider between them.
 */
class ButtonsConfirmView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val delimiterView: View
    val negativeButtonView: ButtonView
    val positiveButtonView: ButtonView

    init {
        orientation = HORIZONTAL
        // Passing this as the root attaches the layout to this row; the three children are then
        // found by id under its root.
        val root = ViewButtonsConfirmBinding.bind(inflate(context, R.layout.view__buttons_confirm, this)).root
        delimiterView = root.findViewById(R.id.buttonsConfirmView_delimiterView)
        negativeButtonView = root.findViewById(R.id.buttonsConfirmView_negativeButtonView)
        positiveButtonView = root.findViewById(R.id.buttonsConfirmView_positiveButtonView)
    }

    val buttonsDivider: View get() = delimiterView

    val positiveButton: ButtonView get() = positiveButtonView

    val negativeButton: ButtonView get() = negativeButtonView

    var positiveText: CharSequence?
        get() = positiveButtonView.text
        /**
         * The setter is renamed because its default JVM name, setPositiveText, would clash with
         * the function of that name that takes the same CharSequence.
         */
        @JvmName("assignPositiveText") set(value) = setPositiveText(value)

    var negativeText: CharSequence?
        get() = negativeButtonView.text
        @JvmName("assignNegativeText") set(value) = setNegativeText(value)

    /** The positive button's icon, a drawable resource id (0 until one is set). */
    var positiveIcon: Int = 0
        /**
         * The id is kept in the field so the getter can return it; setting it also replaces the
         * icon through ButtonView.setIconDrawable.
         */
        @JvmName("assignPositiveIcon") set(value) {
            field = value
            setPositiveIcon(value)
        }

    /** The tint of the positive button's icon; null shows the icon untinted. */
    var positiveIconColorFilter: Int? = null
        @JvmName("assignPositiveIconColorFilter") set(value) {
            field = value
            // Null clears any tint; any other value tints the icon with SRC_IN through ButtonView.
            if (value == null) positiveButtonView.clearIconColorFilter() else setPositiveIconColorFilter(value)
        }

    fun setPositiveText(text: CharSequence?) {
        positiveButtonView.text = text
    }

    fun setNegativeText(text: CharSequence?) {
        negativeButtonView.text = text
    }

    /**
     * The block runs with the button as its receiver, so a caller can set several of its
     * properties at once, such as text and icon.
     */
    fun setupPositiveButton(setup: ButtonView.() -> Unit) = positiveButtonView.setup()

    fun setupNegativeButton(setup: ButtonView.() -> Unit) = negativeButtonView.setup()

    fun setupPositiveButton(listener: View.OnClickListener) = positiveButtonView.setOnClickListener(listener)

    fun setupNegativeButton(listener: View.OnClickListener) = negativeButtonView.setOnClickListener(listener)

    fun setPositiveIcon(@DrawableRes resId: Int) = positiveButtonView.setIconDrawable(resId)

    fun setNegativeIcon(@DrawableRes resId: Int) = negativeButtonView.setIconDrawable(resId)

    fun setPositiveIconColorFilter(color: Int) = positiveButtonView.setIconColorFilter(color)

    fun setNegativeIconColorFilter(color: Int) = negativeButtonView.setIconColorFilter(color)

    fun setOnPositiveClickListener(listener: View.OnClickListener?) = positiveButtonView.setOnClickListener(listener)

    fun setOnNegativeClickListener(listener: View.OnClickListener?) = negativeButtonView.setOnClickListener(listener)

    fun setPositiveButtonEnabled(enabled: Boolean) {
        positiveButtonView.isEnabled = enabled
    }

    /**
     * Renamed for the same reason as the text setters: the default setter name would clash with
     * setPositiveButtonEnabled(Boolean).
     */
    @set:JvmName("positiveButtonEnabledValue")
    var isPositiveButtonEnabled: Boolean
        get() = positiveButtonView.isEnabled
        set(value) = setPositiveButtonEnabled(value)

    /**
     * The divider shows only while both buttons do.
     */
    fun setPositiveButtonVisible(visible: Boolean) {
        positiveButtonView.visibility = if (visible) View.VISIBLE else View.GONE
        updateDelimiter()
    }

    fun setNegativeButtonVisible(visible: Boolean) {
        negativeButtonView.visibility = if (visible) View.VISIBLE else View.GONE
        updateDelimiter()
    }

    private fun updateDelimiter() {
        // Only VISIBLE counts, so an INVISIBLE button also hides the divider. Visibility set
        // directly on positiveButton or negativeButton skips this check, and the divider keeps its
        // last state.
        val both = positiveButtonView.visibility == View.VISIBLE && negativeButtonView.visibility == View.VISIBLE
        delimiterView.visibility = if (both) View.VISIBLE else View.GONE
    }

    fun setPositiveButtonBackgroundResource(@DrawableRes resId: Int) = positiveButtonView.setBackgroundResource(resId)

    fun setNegativeButtonBackgroundResource(@DrawableRes resId: Int) = negativeButtonView.setBackgroundResource(resId)

    fun getColorCompat(@ColorRes resId: Int): Int = ContextCompat.getColor(context, resId)
}
