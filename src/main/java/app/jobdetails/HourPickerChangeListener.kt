/*
 * When the period picker switches unit, moves the number picker to a matching entry and then
 * refreshes the labels. Hours (0) lands on index 22, which is 23 hours. Days lands on index 23,
 * which is 1 day.
 */
package app.jobdetails

import android.widget.NumberPicker

class HourPickerChangeListener(val dialog: TimeRangeDialogFragment) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        val hours = dialog.hours

        if (newVal == 0) {
            dialog.binding.numberPicker.value = hours.size - 1
        } else {
            dialog.binding.numberPicker.value = hours.size
        }

        TimeRangeDialogFragment.updatePickerValues(dialog)
    }
}
