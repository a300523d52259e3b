/*
 * For type 0 it reacts to StatementsFragment states. Errors and report results call
 * runWithProgress(null) before showing a dialog, and loading shows the download message through
 * navigateTo. For any other type it saves the price entered in MeterPriceDialog and records
 * whether it differs from the initial price.
 */
package app.statements

import androidx.core.os.bundleOf
import app.base.BaseFragment
import app.common.DecimalUtils
import app.common.navigateTo
import app.common.runWithProgress
import app.common.setWindowFocus
import app.core.showDialog
import app.core.showErrorDialog
import app.dialogs.MeterPriceDialog
import app.job.edit.SaveMeterPriceCoroutine
import reports2.DownloadReportsFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.settings.vm.StatementsViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker
import java.math.BigDecimal

// type 0 observes StatementsFragment state, any other value handles the MeterPriceDialog positive click
class StatementsStateHandler(
    private val fragment: BaseFragment,
    private val type: Int,
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (type) {
            0 -> {
                val statementsFragment = fragment as StatementsFragment
                when (val screenState = p1) {
                    is ScreenState.Error -> {
                        statementsFragment.runWithProgress(null)
                        statementsFragment.showErrorDialog(screenState, R.string.serverError)
                    }
                    is ScreenState.Loading -> {
                        statementsFragment.navigateTo(
                            statementsFragment.getString(R.string.statementsFragment_download_report_msg),
                        )
                    }
                    is StatementsViewModel.State.ReportsState -> {
                        statementsFragment.runWithProgress(null)
                        // Destructuring relies on ReportsState listing the statement id first and
                        // the reports second.
                        val (statementId, reports) = screenState
                        val downloadReportsFragment = DownloadReportsFragment().apply {
                            arguments = bundleOf(
                                "ARG_STATEMENT_ID" to statementId,
                                "ARG_REPORTS" to reports,
                            )
                        }
                        LogMasker.logD("Show download reports dialog", null)
                        statementsFragment.showDialog(downloadReportsFragment)
                    }
                    else -> {
                    }
                }
            }
            else -> {
                val dialog = fragment as MeterPriceDialog
                LogMasker.logI("Meter price dialog, positive button click, amount: " + dialog.meterPriceDataViewModel.meterPrice)
                dialog.binding.amountEditText.setWindowFocus(8)
                val viewModel = dialog.meterPriceActionViewModel
                // The `!!` throws a NullPointerException if no booking is set, before any state is
                // posted.
                val booking = dialog.meterPriceDataViewModel.booking!!
                val amount = dialog.meterPriceDataViewModel.meterPrice
                val priceState = dialog.meterPriceDataViewModel
                // With an initial price of 10.00 and a current price of 12.00, priceChanged is
                // true and originalAmount is 10.00. When the prices are equal, the results are
                // false and null. Both use the same comparison, so originalAmount is non-null
                // exactly when priceChanged is true.
                val priceChanged = !DecimalUtils.areEqual(priceState.initialMeterPrice, priceState.meterPrice)
                val currentState = dialog.meterPriceDataViewModel
                val originalAmount: BigDecimal? =
                    if (!DecimalUtils.areEqual(currentState.initialMeterPrice, currentState.meterPrice)) currentState.initialMeterPrice else null
                // A null or zero amount posts Empty and skips the save, which keeps `amount!!`
                // below from throwing.
                if (DecimalUtils.isNullOrZeroDecimal(amount)) {
                    viewModel.postState(ScreenState.Empty)
                } else {
                    viewModel.postState(ScreenState.Loading)
                    // The coroutine object itself is passed to launch, with null as its last
                    // argument.
                    viewModel.launch(SaveMeterPriceCoroutine(viewModel, booking, amount!!, priceChanged, originalAmount, null))
                }
            }
        }
    }

}
