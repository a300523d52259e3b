package com.telsaria.taxi.mobile.driver.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.telsaria.taxi.mobile.driver.databinding.ViewCountdownProgressButtonBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * A button with a countdown shade behind its text.
 */
class CountdownProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: ViewCountdownProgressButtonBinding

    init {
        binding = ViewCountdownProgressButtonBinding.bind(inflate(context, R.layout.view__countdown_progress_button, this))
        isClickable = true
        isFocusable = true
    }
}
