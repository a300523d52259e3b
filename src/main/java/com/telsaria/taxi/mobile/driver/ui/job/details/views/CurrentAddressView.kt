/*
 * Compound view that inflates the current-address layout into itself and binds it once in init.
 */
package com.telsaria.taxi.mobile.driver.ui.job.details.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telsaria.taxi.mobile.driver.databinding.ViewCurrentAddressBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class CurrentAddressView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * Public because the class has no setters, so callers fill the inflated views through the
     * binding directly.
     */
    val binding: ViewCurrentAddressBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view__current_address, this)
        binding = ViewCurrentAddressBinding.bind(this)
    }

}
