/*
 * Recomputes the waiting time in minutes whenever the hours picker changes and caps it at the view
 * model's maximum.
 */
package app.dialogs

import android.widget.NumberPicker
import logging.LogMasker

class WaitingTimeHoursListener(private val waitingTimeDialog: EditWaitingTimeDialog) :
    NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        LogMasker.logWarning("Hours picker value changed: $newVal")
        val minutesFromHours = newVal * 60
        val minutesTotal = waitingTimeDialog.binding.minutePicker.value + minutesFromHours
        val viewModel = waitingTimeDialog.viewModel
        // With a maximum of 150, 3 hours and 0 minutes gives 180, which is clamped to 150, and
        // updatePickers is also called. 2 hours and 15 minutes gives 135, which is stored as is
        // with only the title refreshed. A total equal to the maximum is kept unchanged.
        if (minutesTotal > viewModel.maxAsDirectedMinutes) {
            viewModel.asDirectedTime = viewModel.maxAsDirectedMinutes
            waitingTimeDialog.updateTitle()
            waitingTimeDialog.updatePickers()
        } else {
            viewModel.asDirectedTime = minutesTotal
            waitingTimeDialog.updateTitle()
        }
    }
}
