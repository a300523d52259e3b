package com.telsaria.taxi.mobile.driver.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import com.telsaria.taxi.mobile.driver.databinding.ViewAppSystemRequirementGroupBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * The list of what the app needs from the device (network, GPS, Play services, an unrooted
 * device), each row with a mark that shows whether it is met.
 */
class AppSystemRequirementViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        ViewAppSystemRequirementGroupBinding.bind(inflate(context, R.layout.view__app_system_requirement_group, this))
    }

    /**
     * Marks one row met (green check) or not met (red, unchecked).
     */
    fun updateState(@IdRes titleViewId: Int, @IdRes isValidViewId: Int, isValid: Boolean) {
        val color = ContextCompat.getColor(context, if (isValid) R.color.primary_color_green else R.color.primary_color_red)
        findViewById<ImageView>(isValidViewId)?.apply {
            setImageResource(if (isValid) android.R.drawable.checkbox_on_background else android.R.drawable.checkbox_off_background)
            imageTintList = ColorStateList.valueOf(color)
        }
        findViewById<TextView>(titleViewId)?.setTextColor(color)
    }
}
