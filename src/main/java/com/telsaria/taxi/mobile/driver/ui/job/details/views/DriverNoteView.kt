/*
 * Compound view that inflates the driver-note layout into itself, exposes the binding for callers
 * to fill, and uses the clickable selector drawable as its background.
 */
package com.telsaria.taxi.mobile.driver.ui.job.details.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telsaria.taxi.mobile.driver.databinding.ViewJobDetailsDriverNoteBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class DriverNoteView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    val binding: ViewJobDetailsDriverNoteBinding

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view__job_details_driver_note, this)

        binding = ViewJobDetailsDriverNoteBinding.bind(this)

        // Set on this view itself, after inflation, so the selector covers the whole note area.
        setBackgroundResource(R.drawable.selector__clickable_layout_rect)
    }

}
