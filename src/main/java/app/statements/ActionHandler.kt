/*
 * Runs one of three actions picked by the constructor's type code, casting the untyped target and
 * argument to the types that branch needs. A mismatched target or argument therefore fails only
 * here, with a ClassCastException when the callback fires. The two branches that start work follow
 * the same order: post Loading to a view model, then launch a coroutine that does the work through
 * that view model.
 */
package app.statements

import app.common.DecimalUtils
import app.common.setWindowFocus
import app.dialogs.AtPickupPriceDialog
import app.job.edit.SaveMeterPriceCoroutine2
import app.job.edit.ZeroMeterPriceViewModel
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.AtPickupOrPobMeterPriceActionViewModel
import app.payment.Selection
import app.paymentmethods.SavedMethodItem
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.settings.vm.OpenReportsDialogAction
import logging.LogMasker
import java.util.UUID

// type 0 opens reports for a statement, 1 applies a saved payment method, any other value
// handles the AtPickupPriceDialog positive click
class ActionHandler(
    private val target: Any,
    private val type: Int,
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (type) {
            0 -> {
                val fragment = target as StatementsListFragment
                val statementId = p1 as UUID
                val viewModel = fragment.viewModel
                // Loading is posted before the launch, so the screen shows progress while
                // OpenReportsDialogAction runs for this statement id.
                viewModel.postState(ScreenState.Loading)
                viewModel.launch { OpenReportsDialogAction(statementId, viewModel).run() }
            }
            1 -> {
                val manageHandler = target as com.stripe.android.paymentelement.embedded.manage.a_2
                val item = p1 as SavedMethodItem
                // The same Selection instance is passed to both handler members below.
                val selection = Selection.Saved(item.paymentMethod, null, null)
                manageHandler.c.a(selection)
                manageHandler.e.j(selection)
                manageHandler.f.get().a(com.stripe.android.paymentelement.embedded.manage.g_2.a_2.b_2(true))
            }
            else -> {
                val dialog = target as AtPickupPriceDialog
                LogMasker.logI("Meter price dialog, positive button click, amount: " + dialog.meterPriceDataViewModel.meterPrice)
                dialog.binding.amountEditText.setWindowFocus(8)
                val viewModel = dialog.meterPriceActionViewModel as AtPickupOrPobMeterPriceActionViewModel
                // The `!!` throws a NullPointerException if no booking is set, before any state is
                // posted.
                val booking = dialog.meterPriceDataViewModel.booking!!
                val amount = dialog.meterPriceDataViewModel.meterPrice
                // This cast requires the data view model to be a ZeroMeterPriceViewModel, whose
                // status is passed to the save as the next status.
                val nextStatus = (dialog.meterPriceDataViewModel as ZeroMeterPriceViewModel).status
                // When DecimalUtils reports the amount as null or zero, nothing is saved and Empty
                // is posted. For example, 12.50 posts Loading and then saves, which is why
                // `amount!!` below cannot be null.
                if (DecimalUtils.isNullOrZeroDecimal(amount)) {
                    viewModel.postState(ScreenState.Empty)
                } else {
                    viewModel.postState(ScreenState.Loading)
                    viewModel.launch { SaveMeterPriceCoroutine2(viewModel, booking, amount!!, nextStatus).run() }
                }
            }
        }
    }

}
