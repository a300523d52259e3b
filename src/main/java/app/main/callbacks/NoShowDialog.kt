/*
 * Shows a no-show dialog whose message and positive button are driven by two view models.
 * noShowViewModel is scoped to this dialog and built through FactoryProducer, while
 * sharedViewModel is scoped to the activity, so its state outlives the dialog. showConfirmMessage
 * and showErrorMessage change the text and the positive button's enabled flag together.
 */
package app.main.callbacks

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.dialog.mileage.ButtonActionHandler
import app.dialog.mileage.StateObserver
import app.dialog3.BaseDialogFragment
import app.dialog3.MessageDialog
import app.factory.FactoryProducer
import app.statusflow.NoShowActionViewModel
import com.telsaria.taxi.mobile.driver.ui.main.vm.NoShowDataViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

open class NoShowDialog : MessageDialog() {

    val sharedViewModel by activityViewModels<NoShowActionViewModel>()
    val noShowViewModel by viewModels<NoShowDataViewModel>(factoryProducer = FactoryProducer(this, 2))

    final override fun getPositiveAction(): ((BaseDialogFragment) -> Unit)? {
        return ButtonActionHandler(1, this)
    }

    open fun showConfirmMessage() {
        val msg = getString(R.string.hamburgerMenuFragment_noShow_confirmMsg)
        setMessage(msg)
        bottomBinding.buttons.isPositiveButtonEnabled = true
    }

    open fun showErrorMessage(errorMsg: String) {
        setMessage(errorMsg)
        bottomBinding.buttons.isPositiveButtonEnabled = false
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again without duplicates if the view is recreated.
        noShowViewModel.state.observe(viewLifecycleOwner, NoShowStateLambda(this)::invoke)
        sharedViewModel.state.observe(viewLifecycleOwner, StateObserver(2, this))
    }
}
