/*
 * A no-argument callback that hands the dialog's account view model a launch block. That block
 * calls selectAccount with the chosen available account's id.
 */
package app.dialogs

import com.telsaria.taxi.mobile.driver.db.data.Account
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.selectAccount

class ChangeAccountAction(
    private val fragment: AccountSelectionDialogFragment,
    private val account: Account.Settings.AvailableAccount
) : Function0<Unit> {

    override fun invoke() {
        with(fragment.accountViewModel) {
            launch { selectAccount(account.id) }
        }
    }

}
