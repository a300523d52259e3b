/*
 * Applies screen state updates to one of three screens chosen by kind. Kind 0 fills the device row
 * on LoginBluetoothDevicesFragment, kind 1 passes the state to SelectReasonFragment, and any other
 * value closes all dialogs from ChangeWaitConfirmDialog on success. The target is cast according
 * to kind, so a target of the wrong type throws ClassCastException on the first state.
 */
package app.ui.start

import android.bluetooth.BluetoothDevice
import android.view.View
import app.common.BuildVersionUtils
import app.core.closeAllDialogs
import app.dialogs.ChangeWaitConfirmDialog
import app.reasondialog.SelectReasonFragment
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.BluetoothDeviceType
import com.telsaria.taxi.mobile.driver.ui.start.vm.LoginBluetoothDevicesViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker

class ScreenStateObserver(
    private val target: BaseLayoutFragment,
    private val kind: Int,
) : (ScreenState) -> Unit {

    override fun invoke(state: ScreenState) {
        when (kind) {
            0 -> (target as LoginBluetoothDevicesFragment).apply {
                if (state is ScreenState.Success<*>) {
                    // A payload that is not a list gives null here, and the quanetro row then
                    // shows the none-selected text.
                    val text = state.data as? List<BluetoothDevice?>
                    // A success hides the error container and shows the list and the allow button.
                    devicesBinding.errorMessageContainer.visibility = View.GONE
                    devicesBinding.scrollView.visibility = View.VISIBLE
                    binding.allowButton.visibility = View.VISIBLE

                    val quanetroDeviceTitle = getString(R.string.loginBluetoothDevicesFragment_quanetro)
                    // The list is indexed by the id of BluetoothDeviceType.Quanetro, and a null
                    // entry gives the none-selected text. On newer API levels a null alias also
                    // falls back to the name, so a device shows as its alias or name followed by
                    // its address in parentheses.
                    val quanetroDevice = text
                        ?.get(BluetoothDeviceType.Quanetro.id)
                        ?.run {
                            // The alias is only read on newer API levels, otherwise the plain name is shown
                            (takeIf { BuildVersionUtils.isApi31OrHigher() }?.alias ?: name) + " ($address)"
                        } ?: getString(R.string.loginBluetoothDevicesFragment_noneSelected)
                    quanetroBinding.titleTextView.text = quanetroDeviceTitle
                    quanetroBinding.deviceTextView.text = quanetroDevice
                } else if (state is LoginBluetoothDevicesViewModel.State.BluetoothOff) {
                    devicesBinding.errorMessageContainer.visibility = View.VISIBLE
                    devicesBinding.scrollView.visibility = View.GONE
                    // INVISIBLE keeps the button's space in the layout, unlike GONE, so the
                    // surrounding views do not move while Bluetooth is off.
                    binding.allowButton.visibility = View.INVISIBLE
                }
            }
            1 -> (target as SelectReasonFragment).apply {
                LogMasker.logPlain("Data State = $state")
                // This kind applies no rule of its own; the fragment handles every state.
                onScreenState(state)
            }

            else -> (target as ChangeWaitConfirmDialog).apply {
                LogMasker.logPlain("State = $state")
                when (state) {
                    is ScreenState.Success<*> -> {
                        // Only a success state acts; every other state is just logged.
                        closeAllDialogs()
                    }
                }
            }
        }
    }
}
