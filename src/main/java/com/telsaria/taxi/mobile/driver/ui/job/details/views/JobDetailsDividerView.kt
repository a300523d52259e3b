/*
 * Divider row with an optional add button and two layouts, where the method called last wins.
 * applyCompactLayout hides the button and gives the divider 16dp top and start margins.
 * setAddButtonOnClickListener shows the button, wires the callback and sets those margins back to
 * zero.
 */
package com.telsaria.taxi.mobile.driver.ui.job.details.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telsaria.taxi.mobile.driver.databinding.ViewJobDetailsDividerBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.DimenUtils
import app.common.ViewClickListener

class JobDetailsDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewJobDetailsDividerBinding

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view__job_details_divider, this)
        binding = ViewJobDetailsDividerBinding.bind(this)
    }

    fun applyCompactLayout() {
        binding.addButton.visibility = GONE
        // The cast assumes the divider's parent is this ConstraintLayout, and reassigning
        // layoutParams makes the new margins take effect.
        binding.dividerView.layoutParams = (binding.dividerView.layoutParams as LayoutParams).apply {
            topMargin = DimenUtils.dpToPxRounded(16)
            marginStart = DimenUtils.dpToPxRounded(16)
        }
    }

    fun setAddButtonOnClickListener(onClick: (View) -> Unit) {
        binding.addButton.apply {
            visibility = VISIBLE
            setOnClickListener(ViewClickListener(onClick))
        }
        binding.dividerView.layoutParams = (binding.dividerView.layoutParams as LayoutParams).apply {
            topMargin = 0
            marginStart = 0
        }
    }
}
