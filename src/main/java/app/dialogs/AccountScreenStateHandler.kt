/*
 * Turns each screen state from the account-selection dialog's view models into actions on that
 * dialog. Loading hides the content, an empty result closes the dialog, and success fills the
 * account list. A change-service state asks the stop view model to switch service, and a
 * select-service state publishes the chosen account as a fragment result. The handler keeps no
 * state of its own and reaches every binding and view model through the dialog.
 */
package app.dialogs

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Account
import app.ui.pricing.AccountListAdapter
import app.ui.pricing.AccountListItem
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.ChangeAccountViewModel

class AccountScreenStateHandler(private val dialog: AccountSelectionDialogFragment) : (ScreenState) -> Unit {

    override fun invoke(state: ScreenState) {
        when (state) {
            is ScreenState.Loading -> {
                // INVISIBLE rather than GONE keeps the container's space in the layout while
                // loading.
                dialog.baseBinding.contentContainer.visibility = View.INVISIBLE
            }
            is ScreenState.Empty -> {
                dialog.dismissDialog()
            }
            is ScreenState.Success<*> -> {
                // The data is cast unchecked to a list of available accounts; any payload that is
                // not a List makes the safe cast null, and the adapter is left untouched.
                dialog.showContent()

                ((state.data as? List<Account.Settings.AvailableAccount>)?.map { account ->
                    AccountListItem(
                        account.name,
                        ChangeAccountAction(dialog, account)
                    )
                })?.let {
                    (dialog.listDialogBinding.recyclerView.adapter as AccountListAdapter).replaceItems(it)
                }
            }
            is ChangeAccountViewModel.State.ChangeServiceState -> {
                dialog.stopViewModel.changeService(state.bookingId, state.accountId, state.serviceId)
                dialog.dismissDialog()
            }
            is ChangeAccountViewModel.State.SelectServiceState -> {
                // This branch hands the account id back under the request key and does not dismiss
                // the dialog itself.
                dialog.setFragmentResult("CHANGE_ACCOUNT_REQUEST_KEY", bundleOf("CHANGE_ACCOUNT_RESULT_KEY" to state.accountId))
            }
        }
    }
}
