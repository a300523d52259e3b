/*
 * A horizontal, vertically centred settings row that inflates a title and a check-box image, then
 * reads its text, text colour and two tint colours from styled attributes. The unchecked tint is
 * applied to the image at once. Both tints stay in public fields next to the image view, and
 * isChecked is delegated to a SettingsCheckBoxBinding built with this view.
 */
package com.telsaria.taxi.mobile.driver.ui.settings.views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.ui.settings.SettingsCheckBoxBinding
import providers.StyleableIds

/**
 * Дизайн чекбокс поля из экрана настроек
 *
 */
class SettingsCheckBox(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    var isChecked by SettingsCheckBoxBinding(this)

    val checkBoxImageView: AppCompatImageView

    var checkBoxTint: Int?
    var checkBoxCheckedTint: Int?

    init {
        inflate(context, R.layout.view__settings_check_box, this)
        setBackgroundResource(R.drawable.selector__clickable_layout_rect)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val titleTextView = findViewById<TextView>(R.id.systemSettingsCheckBox_textView)
        checkBoxImageView = findViewById(R.id.systemSettingsCheckBox_checkBoxImageView)

        // Indices 0 to 3 of StyleableIds.attrsCardA are read below, and each of the three colours
        // falls back to primary_white_text when its attribute is absent.
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableIds.attrsCardA, 0, 0)
        titleTextView.text = typedArray.getString(2)
        titleTextView.setTextColor(typedArray.getColor(
            3,
            context.getColor(R.color.primary_white_text)
        ))
        val tint = typedArray.getColor(
            1,
            context.getColor(R.color.primary_white_text)
        )
        checkBoxImageView.setColorFilter(tint, PorterDuff.Mode.SRC_IN)
        checkBoxTint = tint
        checkBoxCheckedTint = typedArray.getColor(
            0,
            context.getColor(R.color.primary_white_text)
        )
        // Recycled only after every attribute has been read, since a recycled TypedArray must not
        // be read again.
        typedArray.recycle()
    }

}
