/*
 * Stacks an edit text and an error message vertically from an inflated layout and exposes both
 * views. The setText overloads forward a string or a string resource to the field.
 */
package com.telsaria.taxi.mobile.driver.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

@SuppressLint("RestrictedApi")
class CustomErrorEditText(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    val editText: AppCompatEditText
    val errorText: AppCompatTextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view__custom_error_edit_text, this, true)
        editText = findViewById(R.id.value)
        errorText = findViewById(R.id.error)
    }

    /**
     * Sets the field's activated state and shows the message; no method in this class resets
     * either.
     */
    fun setErrorState(errorMessage: String) {
        editText.isActivated = true
        errorText.visibility = VISIBLE
        errorText.text = errorMessage
    }

    fun setText(text: String) {
        editText.setText(text)
    }

    fun setText(textResId: Int) {
        editText.setText(textResId)
    }
}
