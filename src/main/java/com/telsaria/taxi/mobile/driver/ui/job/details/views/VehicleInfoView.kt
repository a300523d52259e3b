/*
 * Holds a vehicle-details layout inflated into this ConstraintLayout at construction and exposes
 * its binding, so callers set the fields directly.
 */
package com.telsaria.taxi.mobile.driver.ui.job.details.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telsaria.taxi.mobile.driver.databinding.ViewJobDetailsVehicleBinding

class VehicleInfoView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    val binding: ViewJobDetailsVehicleBinding = ViewJobDetailsVehicleBinding.inflate(LayoutInflater.from(context), this)

}
