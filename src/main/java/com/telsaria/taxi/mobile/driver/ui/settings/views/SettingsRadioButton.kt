/*
 * A settings radio row that inflates a label and an image, then takes its initial label, label
 * colour and two tints from styled attributes. Setting isChecked swaps the image between the
 * selected and empty drawables, applies the matching tint and makes the label bold or normal, so
 * the whole checked look follows from that one setter. The tints are fixed at construction, while
 * the text property writes straight to the label.
 */
package com.telsaria.taxi.mobile.driver.ui.settings.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.StyleableIds

/**
 * Дизайн радиокнопки в экране настроек
 *
 */
class SettingsRadioButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    var text: String? = null
        set(value) {
            field = value
            textView.text = value
        }

    var isChecked = false
        set(value) {
            field = value
            val imageResId = if (value) {
                R.drawable.ic_login_radio_button_selected
            } else {
                R.drawable.ic_login_radio_button_empty
            }
            radioButton.setImageResource(imageResId)
            val tint = if (value) {
                checkedTint
            } else {
                emptyTint
            }
            radioButton.setColorFilter(tint, PorterDuff.Mode.SRC_IN)
            val typeface = if (value) {
                Typeface.BOLD
            } else {
                Typeface.NORMAL
            }
            textView.setTypeface(null, typeface)
        }

    private val textView: TextView
    private val radioButton: AppCompatImageView

    private val emptyTint: Int
    private val checkedTint: Int

    init {
        inflate(context, R.layout.view__settings_radio_button, this)
        textView = findViewById(R.id.settingsRadioButton_textView)
        radioButton = findViewById(R.id.settingsRadioButton_radioButton)

        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableIds.attrsCardB, 0, 0)
        // When the attribute is absent, the inflated label is left as it is; the text property is
        // not touched here, so it stays null until assigned.
        typedArray.getString(2)?.let { textView.text = it }
        textView.setTextColor(typedArray.getColor(
            3,
            context.getColor(R.color.primary_white_text)
        ))

        // Unlike the check box, the fallbacks here are dedicated empty and checked radio colours.
        emptyTint = typedArray.getColor(
            1,
            context.getColor(R.color.settings_radio_button_empty_tint_color)
        )
        // Only the empty tint is applied at start, matching isChecked's initial false, because the
        // property initializer does not run the setter.
        radioButton.setColorFilter(emptyTint, PorterDuff.Mode.SRC_IN)
        checkedTint = typedArray.getColor(
            0,
            context.getColor(R.color.settings_radio_button_checked_tint_color)
        )
        typedArray.recycle()
    }
}
