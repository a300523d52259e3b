/*
 * When the minute picker changes, it stores that value plus 60 times the hour picker's value as
 * the waiting time (45 with 1 hour gives 105), then refreshes the title.
 */
package app.dialogs

import android.widget.NumberPicker
import logging.LogMasker

class MinutesPickerListener(private val owner: WaitingTimeDialogFragment) : NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        LogMasker.logWarning("Minutes picker value changed: ${newVal}")
        owner.waitingTimeViewModel.waitingTime = newVal + owner.binding.hourPicker.value * 60
        owner.updateTitleText()
    }
}
