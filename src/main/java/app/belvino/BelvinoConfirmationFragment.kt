/*
 * Shows a confirmation dialog whose title, message and negative-button text come from string
 * resources. Its view model is created lazily in the fragment's own store, using a factory from
 * DialogValueProvider. ConfirmAction reaches that same instance and, on the positive button,
 * launches a BelvinoConfirmationAction with a YES result. Once the view exists, the view model's
 * state is observed through StateObserverAction.
 */
package app.belvino

import android.os.Bundle
import android.view.View
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.bookingdetails.DialogValueProvider
import app.dialog3.BaseDialogFragment
import app.dialog3.MessageDialog
import app.functions.ActionHandler
import app.functions.StateObserverAction
import com.telsaria.taxi.mobile.driver.cylatra.ui.job.belvino.vm.BelvinoConfirmationViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class BelvinoConfirmationFragment : MessageDialog() {

    /**
     * NONE skips locking, so this lazy value must only be read from one thread.
     */
    private val storeOwner = lazy(LazyThreadSafetyMode.NONE) {
        this as ViewModelStoreOwner
    }
    val viewModel = ViewModelLazy<BelvinoConfirmationViewModel>(
        viewModelClass = BelvinoConfirmationViewModel::class,
        storeProducer = { storeOwner.value.viewModelStore },
        factoryProducer = { DialogValueProvider(this, 1)() as ViewModelProvider.Factory },
        extrasProducer = {
            val owner = storeOwner.value
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
        }
    )

    override fun getMessage() = getString(R.string.belvinoConfirmationDialog_msg)

    override fun getTitleText() = getString(R.string.belvinoConfirmationDialog_title)
    override fun getNegativeAction(): (BaseDialogFragment) -> Unit = ActionHandler(4, this)::invoke
    override fun getNegativeButtonText() = getString(R.string.belvinoConfirmationDialog_negativeButton)
    /**
     * Kind 0 makes ConfirmAction cast its owner to this class and launch on its viewModel.
     */
    override fun getPositiveAction(): ((BaseDialogFragment) -> Unit)? = ConfirmAction(this, 0)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not add a second one.
        viewModel.value.getState().observe(
            viewLifecycleOwner,
            Observer(
                StateObserverAction(
                    this, 3
                )
            )
        )
    }
}
