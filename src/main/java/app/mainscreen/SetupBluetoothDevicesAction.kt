package app.mainscreen

import app.common.PermissionUtils
import app.util.isTrue
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import logging.LogMasker
import providers.ComponentHolder

internal class SetupBluetoothDevicesAction(
    private val viewModel: MainActivityViewModel
) {

    private fun hasAllBluetoothPermissions(): Boolean {
        return PermissionUtils.getBluetoothPermissions().all {
            PermissionUtils.isPermissionGranted(
                ComponentHolder.getComponent(),
                it
            )
        }
    }

    /**
     * The Bluetooth screens appear only when the quanetro is used. Missing permissions show the
     * permission screen first, and a missing connected device shows the device list. Every other
     * case finishes the login flow.
     */
    suspend fun setupBluetoothDevices() {
        if (!hasAllBluetoothPermissions() && viewModel.isQuanetroUsed().isTrue()) {
            LogMasker.logWarning("show bluetooth permission screen")
            viewModel.postState(MainActivity.State.BluetoothPermission)
        } else if (!hasAllBluetoothPermissions()) {
            viewModel.onLoginFlowPassed()
        } else if (!viewModel.isQuanetroUsed().isTrue()) {
            viewModel.onLoginFlowPassed()
        } else if (!viewModel.isBluetoothDeviceConnected().isTrue()) {
            LogMasker.logWarning("show bluetooth devices screen")
            viewModel.postState(MainActivity.State.BluetoothDevices)
        } else {
            viewModel.onLoginFlowPassed()
        }
    }
}
