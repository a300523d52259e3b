/*
 * Runs one of two actions chosen by kind. Kind 0 writes a job history fragment's filter period
 * into its time range label, and any other kind submits an edited price extras dialog. The
 * receiver is cast to the type its kind expects, so a mismatched pair throws ClassCastException.
 */
package app.bookingdetails

import android.view.View
import app.common.setWindowFocus
import app.dialogs.EditPriceExtrasDialog
import app.base.BaseFragment
import app.job.edit.updateExtras
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker

// The kind selects which of the bundled actions is run
internal class PriceExtrasActionHandler(
        private val receiver: BaseFragment,
        private val kind: Int
) : (Any?) -> Any {

    override fun invoke(argument: Any?): Any {
        when (kind) {
            0 -> {
                val fragment = receiver as JobHistoryFragment
                val period = argument as FilterPeriod
                LogMasker.logWarning("Filter period updated: ${period.startDate} - ${period.endDate}")
                // The string resource takes the formatted start date and end date as its two
                // arguments, in that order, both formatted with the fragment's dateFormat.
                val periodView = fragment.binding.timeRangeTextView
                periodView.text = fragment.getString(
                        R.string.jobHistoryRecyclerFragment_datePeriod,
                        fragment.dateFormat.format(period.startDate),
                        fragment.dateFormat.format(period.endDate)
                )
            }
            else -> {
                val dialog = receiver as EditPriceExtrasDialog
                LogMasker.logMasked("Submit price extras")
                dialog.binding.root.setWindowFocus(View.GONE)
                val viewModel = dialog.viewModel
                viewModel.launch { viewModel.updateExtras() }
            }
        }
        // Every kind returns Unit; the Any return type is only there to match the function type.
        return Unit
    }
}
