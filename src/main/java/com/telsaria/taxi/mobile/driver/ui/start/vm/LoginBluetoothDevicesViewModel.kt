package com.telsaria.taxi.mobile.driver.ui.start.vm

import app.common.isBluetoothEnabled
import app.common.isDeviceConnectable
import app.lazy2.BluetoothPort
import app.core.AppPrefs2
import app.repository.PaymentsRepositoryHolder2
import app.viewmodel.BaseViewModel
import livedata.MutableStateLiveData
import app.util.orFalse
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.BluetoothDeviceType
import kotlinx.coroutines.delay

open class LoginBluetoothDevicesViewModel : BaseViewModel() {

    val stateLiveData = MutableStateLiveData<ScreenState>()

    sealed class State : ScreenState() {
        object BluetoothOff : State()
        object QuanetroRequired : State()
    }

    suspend fun loadDevices(): List<BluetoothDeviceType> {
        delay(500)

        // Nothing has to be connected when the known quanetro is already reachable
        val deviceToConnectTo = AppPrefs2.QuanetroDeviceFinder.findQuanetroDevice()
        // A stored quanetro that cannot be connected falls through to the mandatory check, just
        // as if none were stored.
        if (deviceToConnectTo != null) {
            if (isDeviceConnectable(deviceToConnectTo, BluetoothPort.SPP_UUID)) {
                // An empty list means no device needs connecting.
                return ArrayList()
            }
        }

        val isQuanetroMandatory = checkQuanetroMandatory()
        return if (isQuanetroMandatory) {
            listOf(BluetoothDeviceType.Quanetro)
        } else {
            ArrayList()
        }
    }

    suspend fun checkQuanetroMandatory(): Boolean {
        val paymentsRepository = PaymentsRepositoryHolder2.getPaymentsRepository()
        val driver = paymentsRepository.awaitDriver()
        // Missing settings or a missing flag count as not mandatory.
        return driver.settings?.isQuanetroMandatory().orFalse()
    }

    fun refresh() {
        if (isBluetoothEnabled()) {
            val deviceToConnectTo = AppPrefs2.QuanetroDeviceFinder.findQuanetroDevice()
            // The list always holds exactly one entry, which is null when no quanetro is found.
            postState(ScreenState.Success(arrayListOf(deviceToConnectTo)))
        } else {
            // While Bluetooth is off, the device lookup is skipped.
            postState(State.BluetoothOff)
        }
    }
}
