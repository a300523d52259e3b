package com.telsaria.taxi.mobile.driver.ui.start.vm

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.BluetoothDeviceType

suspend fun checkDevicesConnection(self: LoginBluetoothDevicesViewModel) {
    self.stateLiveData.value = ScreenState.Loading
    val devices = self.loadDevices()
    when {
        // A list containing Quanetro yields QuanetroRequired; any other list, including an empty
        // one, yields Success.
        devices.isNotEmpty() && devices.contains(BluetoothDeviceType.Quanetro) -> {
            self.stateLiveData.value = LoginBluetoothDevicesViewModel.State.QuanetroRequired
        }
        else -> {
            self.stateLiveData.value = ScreenState.Success(devices)
        }
    }
}
