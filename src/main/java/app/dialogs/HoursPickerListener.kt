/*
 * When the hour picker changes, it stores hours times 60 plus the minute picker's value as the
 * waiting time (2 and 15 give 135), then refreshes the title.
 */
package app.dialogs

import android.widget.NumberPicker
import logging.LogMasker

class HoursPickerListener(private val owner: WaitingTimeDialogFragment) : NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        LogMasker.logWarning("Hours picker value changed: ${newVal}")
        owner.waitingTimeViewModel.waitingTime = newVal * 60 + owner.binding.minutePicker.value
        owner.updateTitleText()
    }
}
