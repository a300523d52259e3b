/*
 * Fills an allocation summary with three values: the ETA as its string form, the pickup distance
 * through a resource format pattern, and the unit's string form. Only the binding is held, so each
 * showAllocationInfo call overwrites all three fields.
 */
package com.telsaria.taxi.mobile.driver.ui.job.allocate.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telsaria.taxi.mobile.driver.databinding.ViewAllocationInfoBinding
import com.telsaria.taxi.mobile.driver.db.data.AllocationInfo
import com.telsaria.taxi.mobile.driver.db.data.enums.DistanceUnit
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class AllocationInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?

) : ConstraintLayout(context, attrs, 0) {

    val binding = ViewAllocationInfoBinding.bind(View.inflate(context, R.layout.view__allocation_info, this))

    fun showAllocationInfo(allocationInfo: AllocationInfo, distanceUnit: DistanceUnit) {
        with(binding) {
            etaValueTextView.text = allocationInfo.eta.toString()
            // The value is passed to String.format with a pattern from resources, so that pattern
            // must accept the type of pickupDistance.
            destinationValueTextView.text =
                String.format(context.getString(R.string.common_distance_format), allocationInfo.pickupDistance)
            destinationMeasureTextView.text = distanceUnit.toString()
        }
    }
}
