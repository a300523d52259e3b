/*
 * Toolbar button that inflates its layout into itself and exposes the binding, so an owner such as
 * ToolbarView can reach the inner image and counter views.
 */
package com.telsaria.taxi.mobile.driver.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import util.BooleanUtils
import com.telsaria.taxi.mobile.driver.databinding.ViewToolbarButtonBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class ToolbarButton @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    val binding: ViewToolbarButtonBinding

    fun setCounterVisible(visible: Boolean) {
        // Hiding uses INVISIBLE, so the counter keeps its layout space.
        binding.toolbarButtonCounterTextView.isInvisible = !BooleanUtils.toBoolean(visible)
    }

    init {
        val view = View.inflate(context, R.layout.view__toolbar_button, this)
        binding = ViewToolbarButtonBinding.bind(view)
    }
}
