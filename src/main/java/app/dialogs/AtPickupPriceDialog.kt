/*
 * Specialises the meter-price dialog for the at-pickup step by supplying the action and pricing
 * view models that the base dialog observes. It also wires the positive button to an action
 * handler. A change-status state closes the dialog and forwards the next status to the
 * activity-scoped status view model; every other action state goes to the base handling. When a
 * pricing success arrives, the base handles it first, and then the job-extras table is made
 * visible if the app-wide job-extras flag is enabled.
 */
package app.dialogs

import android.view.View
import app.dialog3.BaseDialogFragment
import app.job.edit.AtDropOffMeterPriceActionViewModel
import app.job.edit.ZeroMeterPriceViewModel
import app.lazy2.LazyHolder
import app.statements.ActionHandler
import app.statusflow.ChangeStatusViewModel
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.core.injector.extViewModels
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.AtPickupOrPobMeterPriceActionViewModel

class AtPickupPriceDialog : MeterPriceDialog() {

    private val viewModel: AtPickupOrPobMeterPriceActionViewModel by extViewModels()

    override val meterPriceActionViewModel: AtDropOffMeterPriceActionViewModel
        get() = viewModel

    private val pricingViewModel: ZeroMeterPriceViewModel by extViewModels(factoryProducer = MeterPriceFactoryProducer(this))

    override val meterPriceDataViewModel: ZeroMeterPriceViewModel
        get() = pricingViewModel

    /**
     * Shared with the activity, so it is still usable after this dialog has been dismissed in the
     * change-status branch.
     */
    private val activityViewModel: ChangeStatusViewModel by extActivityViewModels()

    override fun getPositiveAction(): (BaseDialogFragment) -> Unit =
        ActionHandler(this, 2)

    override fun observeMeterPriceActionViewModel(state: ScreenState) {
        when (state) {
            is AtPickupOrPobMeterPriceActionViewModel.State.ChangeStatusState -> {
                dismissDialog()
                activityViewModel.changeStatus(state.nextStatus, false)
            }
            else -> super.observeMeterPriceActionViewModel(state)
        }
    }

    override fun observeMeterPriceDataViewModel(state: ScreenState) {
        super.observeMeterPriceDataViewModel(state)

        when (state) {
            is ScreenState.Success<*> -> {
                // The pricing view model is declared as ZeroMeterPriceViewModel, so the visibility
                // here turns only on the job-extras flag.
                when (meterPriceDataViewModel) {
                    is ZeroMeterPriceViewModel -> {
                        if (LazyHolder.getInstance().isJobExtrasEnabled()) {
                            binding.jobExtrasTable.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}
