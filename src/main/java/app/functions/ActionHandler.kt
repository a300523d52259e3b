/*
 * Packs six unrelated callbacks into one function object. The constructor's kind picks a branch,
 * target is cast to the type that branch needs, and p1 carries the argument when there is one.
 * Every cast happens at invocation, so a kind paired with the wrong target or argument type fails
 * there with ClassCastException. Kinds 2 and 3 return a computed value, and the other kinds act
 * and then return Unit.
 */
package app.functions

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import app.bookingdetails.SelectPeriodRangeDialog
import com.stripe.android.uicore.address.FieldType as AddressFieldType
import androidx.compose.ui.focus.FocusManager as FocusController
import app.core.closeAllDialogs
import app.dialog3.BaseDialogFragment as Dialogs
import app.elements.CardNumberElement
import app.job.belvino.BelvinoConfirmationAction
import app.mainscreen.StateMessages
import app.belvino.BelvinoConfirmationFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.cylatra.db.data.instruction.client.BelvinoConfirmationResult
import com.stripe.android.financialconnections.f_2
import com.stripe.android.financialconnections.g_2
import com.stripe.android.financialconnections.launcher.b_2
import logging.LogMasker

class ActionHandler(val kind: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            4 -> {
                val fragment = target as BelvinoConfirmationFragment
                val viewModel = fragment.viewModel.value
                // Reads the fragment's held view model and launches the NO confirmation action on
                // it.
                viewModel.launch(BelvinoConfirmationAction(viewModel, BelvinoConfirmationResult.Type.NO))
            }
            3 -> {
                val element = target as CardNumberElement
                val country = p1 as String?
                return when (element.config.collectionMode.ordinal) {
                    0 -> when (country) {
                        // These countries skip the postal code field as well
                        "US", "GB", "CA" -> AddressFieldType.entries
                            .filter { it != AddressFieldType.PostalCode && it != AddressFieldType.Name }
                            .map { it.identifierSpec }
                            .toSet()
                        else -> AddressFieldType.entries
                            .filter { it != AddressFieldType.Name }
                            .map { it.identifierSpec }
                            .toSet()
                    }
                    1 -> AddressFieldType.entries
                        .filter { it != AddressFieldType.Name }
                        .map { it.identifierSpec }
                        .toSet()
                    // Mode 2 yields an empty set, and any ordinal outside 0 to 2 throws.
                    2 -> emptySet<String>()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                val result = target as b_2
                val state = p1 as f_2
                // Builds a new state from p1 through f_2.a, with the result wrapped by g_2.a_2.
                return f_2.a(state, false, null, null, g_2.a_2(result), 15)
            }
            1 -> {
                val dialog = target as SelectPeriodRangeDialog
                val args = dialog.arguments
                // Without a REQUEST_KEY argument nothing is posted, but the dialog is still
                // dismissed below.
                if (args != null && args.containsKey("REQUEST_KEY")) {
                    val requestKey = args.getString("REQUEST_KEY")!!
                    val resultBundle = Bundle().apply {
                        // The posted bundle carries -1 as REQUEST_RESULT next to the two dates
                        // read from the dialog's calendars when this runs.
                        putInt("REQUEST_RESULT", -1)
                        putSerializable("ARG_PERIOD_START", dialog.periodStartCalendar.time)
                        putSerializable("ARG_PERIOD_END", dialog.periodEndCalendar.time)
                    }
                    dialog.setFragmentResult(requestKey, resultBundle)
                }
                dialog.dismiss()
            }
            0 -> {
                val focusController = target as FocusController
                // Passing true forces the focus to clear.
                focusController.clearFocus(true)
            }
            else -> {
                val dialogs = target as Dialogs
                val state = p1 as ScreenState
                LogMasker.logPlain(
                    LogMasker.instance,
                    StateMessages.formatState("Action State = ", state)
                )
                // Every state is logged, but open dialogs are closed only on a success state.
                if (state is ScreenState.Success<*>) {
                    dialogs.closeAllDialogs()
                }
            }
        }
        return Unit
    }
}
