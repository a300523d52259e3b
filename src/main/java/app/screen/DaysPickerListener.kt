/*
 * Updates the dialog's text label with the plural "day" string for the number just picked.
 */
package app.screen

import android.widget.NumberPicker
import com.telsaria.taxi.mobile.driver.ui.views.CustomNumberPicker
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

internal class DaysPickerListener(
    val owner: DaysRangeDialog,
    val picker: CustomNumberPicker,
) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        val binding = owner.binding
        // The quantity is the new value, so picking 5 selects whatever plural form the resources
        // define for 5.
        val hoursQuantity = this.picker.resources.getQuantityString(R.plurals.count_day, newVal)
        binding.hoursTextView.text = hoursQuantity
    }
}
