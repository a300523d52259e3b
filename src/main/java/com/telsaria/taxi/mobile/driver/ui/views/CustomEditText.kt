/*
 * Builds a text field with a clear button, inflated into a constraint layout and configured from
 * styled attributes. Padding is applied in three passes: fixed defaults, a symmetric widening when
 * the gravity is centered, then top and bottom from an attribute. A text watcher ties the clear
 * button's visibility to whether the field holds text. Clicking the button empties the field,
 * which runs that watcher again.
 */
package com.telsaria.taxi.mobile.driver.ui.views

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.DimenUtils
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker
import providers.StyleableIds

class CustomEditText(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val editText: AppCompatEditText
    private val clearButton: AppCompatImageView

    init {
        inflate(context, R.layout.view__custom_edit_text, this)
        editText = findViewById(R.id.customEditText_editText)
        clearButton = findViewById(R.id.customEditText_clearButton)

        layoutDirection = LAYOUT_DIRECTION_LOCALE
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the view takes the full width and fits
        // its height to the content.
        layoutParams = LayoutParams(-1, -2)

        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.attrsLegacy, 0, 0)

        // Defaults are 8 dp start, 40 dp end and 12 dp top and bottom; the later steps only adjust
        // parts of this.
        editText.setPaddingRelative(
            DimenUtils.dpToPxRounded(8),
            DimenUtils.dpToPxRounded(12),
            DimenUtils.dpToPxRounded(40),
            DimenUtils.dpToPxRounded(12)
        )

        // Only a gravity exactly equal to Gravity.CENTER widens the start padding to match the 40
        // dp end, so the centered text sits midway. Other values, such as CENTER_HORIZONTAL alone,
        // keep the 8 dp start.
        val gravity = typedArray.getInt(0, Gravity.START)
        if (gravity == Gravity.CENTER) {
            val paddingStart = DimenUtils.dpToPxRounded(40)
            val paddingEnd = DimenUtils.dpToPxRounded(40)
            editText.setPaddingRelative(paddingStart, editText.paddingTop, paddingEnd, editText.paddingBottom)
        }
        editText.gravity = gravity
        editText.hint = typedArray.getString(1)
        editText.inputType = typedArray.getInt(4, InputType.TYPE_CLASS_TEXT)
        editText.imeOptions = typedArray.getInt(5, EditorInfo.IME_ACTION_DONE)
        // Unset line limits fall back to a minimum of 0 and a maximum of Integer.MAX_VALUE, so the
        // field is unbounded unless the attributes say otherwise.
        editText.minLines = typedArray.getInt(3, DEFAULT_VALUE)
        editText.maxLines = typedArray.getInt(2, Integer.MAX_VALUE)

        // Top and bottom both read the attribute at index 6 and default to the current padding, so
        // one value sets both. toInt truncates, so 12.7 px becomes 12.
        val paddingTop = typedArray.getDimension(6, editText.paddingTop.toFloat()).toInt()
        val paddingBottom = typedArray.getDimension(6, editText.paddingBottom.toFloat()).toInt()
        editText.setPaddingRelative(editText.paddingStart, paddingTop, editText.paddingEnd, paddingBottom)

        typedArray.recycle()

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                clearButton.visibility = if (editable.isNullOrEmpty()) GONE else VISIBLE
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        clearButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                LogMasker.log("Clear text click", null)
                editText.text?.clear()
            }
        })
    }

    var text: String?
        get() = editText.text.toString()
        set(value) {
            editText.setText(value)
        }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
