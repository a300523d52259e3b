/*
 * Reacts to an observed value in one of two ways, chosen by kind. Kind 0 treats the value as a
 * Bluetooth device and refreshes the device list. Any other kind treats it as a screen state and
 * fills a rent payment panel from it. The target is cast to the type each kind expects, so a
 * mismatched target or value throws.
 */
package app.settings

import android.bluetooth.BluetoothDevice
import android.view.View
import android.widget.TextView
import app.config2.RefreshDevicesContinuation
import app.extension.UiExtension.RentPaymentUi
import app.payments.PaymentsBalanceViewModel.UiState
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class MultiStateHandler(val target: Any, val kind: Int) : (Any?) -> Unit {

    override fun invoke(state: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as BluetoothDevicesFragment
                val device = state as BluetoothDevice?
                val viewModel = fragment.viewModel
                // The device is only checked to be non-null: a null throws, and otherwise the
                // refresh does not use it.
                device!!
                viewModel.launch(RefreshDevicesContinuation(viewModel, null))
            }
            else -> {
                val binding = target as View
                val screenState = state as ScreenState?
                when (screenState) {
                    is ScreenState.Success<*> -> {
                        // Only a successful state whose data is the balance UiState updates the
                        // panel. Loading, error and other data are ignored.
                        when (val uiState = screenState.data) {
                            is UiState -> {
                                // The panel is updated only when the extension is a RentPaymentUi.
                                // Any other extension leaves the views untouched.
                                val rentPaymentUi = when (val extension = uiState.extension) {
                                    is RentPaymentUi -> extension
                                    else -> null
                                }

                                rentPaymentUi?.let {
                                    // The panel is hidden when visible is false, but its texts are
                                    // still filled in.
                                    binding.visibility = if (it.visible) View.VISIBLE
                                    else View.GONE
                                    binding.findViewById<TextView>(R.id.rentTextView).text = rentPaymentUi.tariffTitle
                                    binding.findViewById<TextView>(R.id.creditsTextView).text = rentPaymentUi.creditsTitle
                                    binding.findViewById<TextView>(R.id.balanceTextView).text = rentPaymentUi.balanceTitle
                                }
                            }
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
}
