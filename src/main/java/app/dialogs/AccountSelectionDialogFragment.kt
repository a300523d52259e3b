/*
 * Shows a list dialog of account rows that starts with an empty list, because getItems returns
 * nothing. The fragment-scoped ChangeAccountViewModel is built through
 * StateObserverProviderFactory. The activity-scoped ChangeServiceViewModel is shared with the host
 * activity's other fragments. After the view exists, each state the account view model emits goes
 * to AccountScreenStateHandler.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.AccountViewHolder
import app.dialog3.BaseListDialog
import app.job.edit.ChangeServiceViewModel
import app.ui.pricing.AccountListAdapter
import app.ui.pricing.AccountListItem
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.ChangeAccountViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class AccountSelectionDialogFragment : BaseListDialog<AccountListItem, RecyclerView.ViewHolder>() {

    val accountViewModel: ChangeAccountViewModel by viewModels(
        factoryProducer = StateObserverProviderFactory(this),
    )
    val stopViewModel: ChangeServiceViewModel by activityViewModels()

    override fun getItems() = emptyList<AccountListItem>()

    override fun getTitleText() = getString(R.string.selectAccountDialog_title)

    /**
     * The adapter gets a mutable copy, so its own changes never touch the list passed in.
     */
    override fun createAdapter(items: List<AccountListItem>): RecyclerView.Adapter<RecyclerView.ViewHolder> = AccountListAdapter(items.toMutableList())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observer to viewLifecycleOwner stops state delivery once the dialog's view is
        // destroyed.
        accountViewModel.state.observe(
            viewLifecycleOwner,
            Observer(AccountScreenStateHandler(this))
        )
    }

}
