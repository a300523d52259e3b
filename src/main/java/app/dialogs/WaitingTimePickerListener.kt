/*
 * Converts minutes-picker changes into a total waiting time on the dialog's view model, capped at
 * its maximum.
 */
package app.dialogs

import android.widget.NumberPicker
import logging.LogMasker

class WaitingTimePickerListener(val dialog: EditWaitingTimeDialog) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker, oldValue: Int, newValue: Int) {
        LogMasker.logWarning("Minutes picker value changed: $newValue")

        val binding = dialog.binding
        // With the hour picker at 1 and newValue 30, the total is 90 minutes.
        val totalTimeHoursMinutes = newValue + (60 * binding.hourPicker.value)
        val watingTimeModel = dialog.viewModel

        // Above the cap, the value is clamped and the pickers are reset to match. If the maximum
        // is 75, a total of 90 becomes 75.
        if (totalTimeHoursMinutes > watingTimeModel.maxAsDirectedMinutes) {
            watingTimeModel.asDirectedTime = watingTimeModel.maxAsDirectedMinutes
            dialog.updateTitle()
            dialog.updatePickers()
        } else {
            watingTimeModel.asDirectedTime = totalTimeHoursMinutes
            dialog.updateTitle()
        }
    }
}
