/*
 * Runs one of six actions chosen by kind, and each casts the receiver and argument to the types
 * its kind expects. The actions are opening the period range dialog, setting a flag, clicking a
 * list item, building an intent, building a one-entry map, and applying a data state to the
 * waiting time dialog. Kinds 0, 1, 2 and the last return Unit, while kinds 3 and 4 return the
 * object they build. The file-level suppression lets this code reference declarations outside
 * their normal visibility.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.bookingdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.MutableState
import app.dialogs.WaitingTimeDialogFragment
import app.core.showDialog
import app.ui.list2.ListItem as ClickableItem
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity
import logging.LogMasker
import java.util.Calendar

// The kind selects which of the bundled actions is run
@Suppress("UNCHECKED_CAST")
internal class WaitingTimeActionHandler(
        private val receiver: Any?,
        private val kind: Int
) : (Any?) -> Any {

    override fun invoke(argument: Any?): Any {
        return when (kind) {
            0 -> {
                val fragment = receiver as JobHistoryFragment
                LogMasker.logWarning("On toolbar right action button click")
                val period = fragment.viewModel.currentRequest.value
                // With no current request there is nothing to prefill, so no dialog is shown.
                if (period != null) {
                    val startPeriodDate = period.startDate
                    val endPeriodDate = period.endDate
                    val dialog = SelectPeriodRangeDialog()
                    val args = Bundle()
                    args.putString("REQUEST_KEY", "SELECT_TIME_REQUEST_KEY")
                    // The range is widened to whole days: a start of 14:30 becomes 00:00:00 and an
                    // end of 09:10 becomes 23:59:59 on the same dates, while milliseconds stay as
                    // they were. Calendar values are stored here, not Date.
                    args.putSerializable("ARG_PERIOD_START", Calendar.getInstance().apply {
                        time = startPeriodDate
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                    })
                    args.putSerializable("ARG_PERIOD_END", Calendar.getInstance().apply {
                        time = endPeriodDate
                        set(Calendar.HOUR_OF_DAY, 23)
                        set(Calendar.MINUTE, 59)
                        set(Calendar.SECOND, 59)
                    })
                    dialog.arguments = args
                    fragment.showDialog(dialog)
                }
                Unit
            }
            1 -> {
                (receiver as MutableState<Boolean>).value = true
                Unit
            }
            2 -> {
                (receiver as ClickableItem).onClick.invoke()
                Unit
            }
            3 -> {
                val context = receiver as Context
                val args = argument as com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetActivityArgs
                // The intent is only returned, not started, so the caller decides how to launch
                // the sheet activity.
                Intent(context, FinancialConnectionsSheetActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    putExtra("FinancialConnectionsSheetActivityArgs", args)
                }
            }
            4 -> {
                val owner = receiver as su.w_2
                val entry = argument as com.stripe.android.uicore.forms.FormFieldEntry
                mapOf(Pair(owner.b, entry))
            }
            else -> {
                val dialog = receiver as WaitingTimeDialogFragment
                val state = argument as ScreenState
                LogMasker.logPlain("Data State = $state")
                // Loading hides the pickers but keeps their space, Success makes them visible
                // again, and any other state leaves the pickers and the title unchanged.
                when (state) {
                    is ScreenState.Loading -> dialog.binding.pickersContainer.visibility = View.INVISIBLE
                    is ScreenState.Success<*> -> {
                        dialog.setupPickers()
                        dialog.updateTitleText()
                        dialog.binding.hourPicker.run {
                            // The maximum is split into hours and a remainder: with maxWaitingTime
                            // 150 and waitingTime 75, the hour picker spans 0 to 2 and shows 1,
                            // and the minute picker spans 0 to 30 and shows 15.
                            setValueRange(0, dialog.waitingTimeViewModel.maxWaitingTime / 60)
                            value = dialog.waitingTimeViewModel.waitingTime / 60
                        }
                        dialog.binding.minutePicker.run {
                            setValueRange(0, dialog.waitingTimeViewModel.maxWaitingTime % 60)
                            value = dialog.waitingTimeViewModel.waitingTime % 60
                        }
                    }
                    else -> {}
                }
                Unit
            }
        }
    }
}

/** Shows the pickers that the Loading state hid, before their ranges and values are applied. */
private fun WaitingTimeDialogFragment.setupPickers() {
    binding.pickersContainer.visibility = View.VISIBLE
}
