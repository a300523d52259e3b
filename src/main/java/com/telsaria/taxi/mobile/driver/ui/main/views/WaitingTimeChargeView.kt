/*
 * Shows a draggable-style card with a charge amount and the chargeable and total waiting minutes,
 * each set by its own setter on the views of the inflated layout.
 */
package com.telsaria.taxi.mobile.driver.ui.main.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telsaria.taxi.mobile.driver.databinding.ViewWaitingTimeChargeBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.dpToPxRounded

class WaitingTimeChargeView(context: Context, attributeSet: AttributeSet?) :
        ConstraintLayout(context, attributeSet, 0) {
    val binding: ViewWaitingTimeChargeBinding

    init {
        // Attaches the layout's children to this view, so bind must come after this call to find
        // them.
        LayoutInflater.from(context).inflate(R.layout.view__waiting_time_charge, this,)
        binding = ViewWaitingTimeChargeBinding.bind(this)
        setBackgroundResource(R.drawable.shape__draggable_card)
        val inset = dpToPxRounded(4)
        setPadding(inset, inset, inset, inset)

        isClickable = true
        isFocusable = true
    }

    fun setCharge(value: String) {
        // An empty string is shown as "0" rather than leaving the field blank.
        binding.charge.text = if (value.isNotEmpty()) value else "0"
    }

    fun setChargeableWaitingTime(value: Int) {
        // The value both selects the plural form and fills the format, so 1 gives the singular
        // form and 5 the plural one.
        binding.chargeableWaitingTime.text =
                resources.getQuantityString(R.plurals.count_minutes_short, value, value)
    }

    fun setTotalWaitingTime(value: Int) {
        binding.totalWaitingTime.text =
                resources.getQuantityString(R.plurals.count_minutes_short, value, value)
    }
}
