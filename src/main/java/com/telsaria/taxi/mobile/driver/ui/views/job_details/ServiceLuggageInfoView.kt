/*
 * Job-details row showing a service title and counts of passengers, large bags and regular bags.
 * setLuggageInfo hides the whole view when all four values are null. Otherwise it shows the view
 * and toggles each field by whether its value is present. The divider shows only when the title
 * and at least one count are visible.
 */
package com.telsaria.taxi.mobile.driver.ui.views.job_details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.common.dpToPxRounded
import com.telsaria.taxi.mobile.driver.databinding.ViewJobDetailsServiceLuggageInfoBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class ServiceLuggageInfoView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    val binding: ViewJobDetailsServiceLuggageInfoBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view__job_details_service_luggage_info, this)
        binding = ViewJobDetailsServiceLuggageInfoBinding.bind(this)
        // This replaces any padding from XML with 14dp on the left and right and none on the top
        // and bottom.
        setPadding(14.dpToPxRounded(), 0, 14.dpToPxRounded(), 0)
    }

    fun setLuggageInfo(
        serviceTitle: String?,
        passengerCount: Int?,
        largeBagsCount: Int?,
        regularBagsCount: Int?
    ) {
        if (serviceTitle == null &&
            passengerCount == null &&
            largeBagsCount == null &&
            regularBagsCount == null
        ) {
            isGone = true
            return
        }
        isVisible = true
        with(binding) {
            val serviceTitleTextView = serviceTextView
            val regularBagsCountTextView = regularBagsCountTextView
            val largeBagsCountTextView = largeBagsCountTextView
            val passengerCountTextView = passengerCountTextView

            serviceTitleTextView.text = serviceTitle
            // The title is hidden when empty as well as when null. So an empty title with all
            // counts null leaves the view visible with nothing shown in it.
            serviceTitleTextView.isVisible = !serviceTitle.isNullOrEmpty()

            // A count only needs to be non-null to show, so 0 appears as "0".
            passengerCountTextView.text = passengerCount?.toString()
            passengerCountTextView.isVisible = passengerCount != null

            largeBagsCountTextView.text = largeBagsCount?.toString()
            largeBagsCountTextView.isVisible = largeBagsCount != null

            regularBagsCountTextView.text = regularBagsCount?.toString()
            regularBagsCountTextView.isVisible = regularBagsCount != null

            // The divider separates the service title from the counters, so it needs both
            serviceDivider.isGone = serviceTitleTextView.isGone ||
                (passengerCountTextView.isGone && largeBagsCountTextView.isGone && regularBagsCountTextView.isGone)
        }
    }
}
