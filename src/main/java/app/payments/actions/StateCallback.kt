/*
 * Routes LiveData state updates to one of two fragments, chosen by the id given at construction.
 * Id 0 treats the host as BalanceRecalculatingWarningFragment and, for its view model's State,
 * fills the binding and sets a debounced click that calls initPayment. Any other id treats the
 * host as SystemAlertFragment and adds or removes a content-view button depending on whether the
 * state is BluetoothAlertButtonEnabled.
 */
package app.payments.actions

import android.view.View
import app.location.GpsState
import app.main.GpsNotificationView
import app.main.callbacks.SystemAlertFragment
import app.text2.BluetoothConnectionState
import app.ui.list.BaseLayoutFragment
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.FragmentBalanceRecalculatingWarningBinding
import com.telsaria.taxi.mobile.driver.ui.main.vm.SystemAlertFragmentViewModel
import com.telsaria.taxi.mobile.driver.ui.payments.stripe.vm.BalanceRecalculatingWarningViewModel

class StateCallback(
    private val obj: BaseLayoutFragment,
    private val id: Int
) : Function1<Any?, Unit> {

    override fun invoke(state: Any?) {
        when (id) {
            0 -> {
                // These casts throw if the id and the host type disagree, so the id must match the
                // fragment passed in.
                val fragment = obj as BalanceRecalculatingWarningFragment
                val screenState = state as ScreenState

                // Any other ScreenState falls through with no view change.
                when (screenState) {
                    is BalanceRecalculatingWarningViewModel.State -> {
                        val binding: FragmentBalanceRecalculatingWarningBinding = fragment.bindingDelegate.getValue(fragment, BalanceRecalculatingWarningFragment.bindingProperties[0])

                        binding.driverNameTextView.text = screenState.driverName
                        binding.messageTextView.text = screenState.message

                        // The listener is replaced on each new State, so repeated emissions do not
                        // stack handlers.
                        binding.checkBalanceButton.setOnClickListener(object: DebouncedClickListener() {
                            override fun onDebouncedClick(v: View) {
                                fragment.paymentsViewModel.value.initPayment()
                            }
                        })
                    }
                }
            }
            else -> {
                val fragment2 = obj as SystemAlertFragment
                if (state == SystemAlertFragmentViewModel.State.BluetoothAlertButtonEnabled) {
                    val buttonBarView = fragment2.contentView
                    buttonBarView?.addButton()
                    // The sensor pair is read from the view model's current value, not from the
                    // incoming state; unless that value is a Success holding a Pair, the sensor
                    // update is skipped.
                    val value: Pair<*, *>? =
                        ((fragment2.viewModel.state.value as? ScreenState.Success<*>)?.data as? Pair<*, *>)
                    if (value != null) {
                        // The casts throw if the pair holds other types.
                        fragment2.contentView?.updateSensorState(
                            value.first as GpsState,
                            value.second as BluetoothConnectionState
                        )
                        return
                    }
                    return
                }
                // Any other state removes the view found by buttonIdFor(2); a null contentView
                // makes this a no-op.
                val buttonBarView2 = fragment2.contentView
                buttonBarView2?.removeView(buttonBarView2.findViewById<GpsNotificationView>(buttonBarView2.buttonIdFor(2)))
            }
        }
    }
}
