package app.functions

import app.belvino.BelvinoConfirmationFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.cylatra.ui.job.belvino.vm.BelvinoConfirmationViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * kind 3: BelvinoConfirmationFragment's states. The countdown shows the seconds left under the
 * message; Success (the confirmation is gone) closes the dialog. The target must match the kind.
 */
class StateObserverAction(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (kind) {
            else -> {
                val fragment = target as BelvinoConfirmationFragment
                when (state) {
                    is BelvinoConfirmationViewModel.State.UpdateConfirmationTimerState ->
                        fragment.setMessage("${fragment.getString(R.string.belvinoConfirmationDialog_msg)}\n\n${state.secondsLeft} " +
                            fragment.resources.getQuantityString(R.plurals.count_second, state.secondsLeft))
                    is ScreenState.Success<*> -> fragment.dismiss()
                }
            }
        }
    }
}
