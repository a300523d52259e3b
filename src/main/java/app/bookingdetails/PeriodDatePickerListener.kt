/*
 * Reacts to date changes in the period dialog's picker by writing the picked day into the start or
 * end Calendar kept in the dialog's arguments, chosen by the selected tab. It then pulls the start
 * back to the end when the range would be inverted, and schedules a delayed refresh of both tab
 * titles. The dialog reads its calendars from the arguments on every access, so each changed
 * calendar is stored back under its key.
 */
package app.bookingdetails

import android.widget.DatePicker
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar

class PeriodDatePickerListener(private val dialog: SelectPeriodRangeDialog) : DatePicker.OnDateChangedListener {

    override fun onDateChanged(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val binding = dialog.binding
        val datePicker = binding.datePicker
        if (binding.tabLayout.lastSelectedTabPosition == 0) {
            // Only year, month and day are set; the time of day already in the calendar is kept.
            val startDate = dialog.periodStartCalendar.apply {
                set(datePicker.year, datePicker.month, datePicker.dayOfMonth)
            }
            dialog.requireArguments().putSerializable(SelectPeriodRangeDialog.ARG_PERIOD_START, startDate)
        } else {
            val endDate = dialog.periodEndCalendar.apply {
                set(datePicker.year, datePicker.month, datePicker.dayOfMonth)
            }
            dialog.requireArguments().putSerializable(SelectPeriodRangeDialog.ARG_PERIOD_END, endDate)
        }
        // Keep the start date from being after the end date
        if (dialog.periodEndCalendar.before(dialog.periodStartCalendar)) {
            // Example: with the start on 10 May, picking 3 May on the end tab puts the end before
            // the start, so the start is moved to 3 May as well.
            val startDate = dialog.periodStartCalendar.apply {
                set(
                    dialog.periodEndCalendar.get(Calendar.YEAR),
                    dialog.periodEndCalendar.get(Calendar.MONTH),
                    dialog.periodEndCalendar.get(Calendar.DAY_OF_MONTH)
                )
            }
            dialog.requireArguments().putSerializable(SelectPeriodRangeDialog.ARG_PERIOD_START, startDate)
        }
        // Cancelling the previous job debounces fast scrolling: the titles refresh only after the
        // picker has stayed still for 250 ms.
        dialog.periodUpdateJob?.cancel()
        dialog.periodUpdateJob = dialog.lifecycleScope.launch {
            delay(250)
            dialog.binding.tabLayout.run {
                // Both titles are reformatted because either calendar may have changed above;
                // child 0 shows the start and child 1 the end.
                val startDateText = (dialog.dateFormat.value as SimpleDateFormat).format(dialog.periodStartCalendar.time)
                getChildAt(0).binding.title.text = startDateText
                val endDateText = (dialog.dateFormat.value as SimpleDateFormat).format(dialog.periodEndCalendar.time)
                getChildAt(1).binding.title.text = endDateText
            }
        }
    }
}
