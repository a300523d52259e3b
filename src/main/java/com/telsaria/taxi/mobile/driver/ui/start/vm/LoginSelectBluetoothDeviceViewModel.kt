/*
 * Drives a screen for choosing and pairing a Bluetooth device. The init block combines two switch
 * flows and two device lists into a screen state passed to postState. Selecting a device goes
 * through pairOtherDevices, which reports Loading, Success or Error on screenState. A successful
 * pairing ends in onDevicePaired, which stores the device address in preferences.
 */
package com.telsaria.taxi.mobile.driver.ui.start.vm

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import androidx.lifecycle.viewModelScope
import app.core.AppPrefs2
import app.lazy2.BluetoothPort
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.BluetoothDeviceType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import logging.LogMasker

open class LoginSelectBluetoothDeviceViewModel(val deviceType: BluetoothDeviceType) : BaseViewModel() {

    abstract class State private constructor() : ScreenState() {
        object ProvidersDisabled : State()
    }

    val devices = MutableStateFlow<List<BluetoothDevice>>(emptyList())
    val bondedDevices = MutableStateFlow<List<BluetoothDevice>>(emptyList())
    val bluetoothEnabled = MutableStateFlow(false)

    val providersEnabled = MutableStateFlow(false)
    /**
     * The first value is the flag given to emitProvidersState and the second is autoPair at that
     * call; it starts as false to true.
     */
    val providersState = MutableStateFlow(false to true)
    val providersStateFlow: StateFlow<Pair<Boolean, Boolean>>
        get() = providersState.asStateFlow()

    /**
     * True while Bluetooth or the providers switch is on; repeats of the same value are dropped.
     */
    val providersAvailable: Flow<Boolean> =
        combine(bluetoothEnabled, providersEnabled, ::eitherTraueOnWins).distinctUntilChanged()

    val screenState = MutableStateFlow<ScreenState>(ScreenState.Empty)
    val screenStates: StateFlow<ScreenState>
        get() = screenState

    var autoPair: Boolean = true

    init {
        // Each change in any of the four flows yields one new state. For example, both switches
        // off gives ProvidersDisabled whatever the lists hold, while Bluetooth on with one bonded
        // device and none discovered gives Success of that one-device list.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                combine(
                    combine(bluetoothEnabled, providersEnabled, ::eitherTraueOnWins),
                    combine(bondedDevices, devices, ::foldInMutableList)
                ) { providersAvailable, devices -> providersAvailable to devices }
                    .collect { (enabled, devices) ->
                        if (!enabled) {
                            postState(State.ProvidersDisabled)
                        } else {
                            when {
                                enabled && devices.isEmpty() -> postState(ScreenState.Empty)
                                else -> postState(ScreenState.Success(devices))
                            }
                        }
                    }
            }
        }
    }

    open fun onDeviceSelected(device: BluetoothDevice?) {
        pairOtherDevices(device)
    }

    fun onDevicePaired(device: BluetoothDevice?) {
        LogMasker.logWarning("devicePaired $device")

        // commit writes synchronously before Success is emitted, and a null device stores a null
        // address.
        val editor = AppPrefs2.getPreferences().edit()
        editor.putString("QUANETRO_MAC", device?.address)
        editor.commit()
        screenState.tryEmit(ScreenState.Success(Unit))
    }

    @SuppressLint("MissingPermission")
    fun pairOtherDevices(device: BluetoothDevice?) {
        // A null device skips pairing and is reported as paired.
        device ?: return onDevicePaired(device)

        if (device.bondState == BluetoothDevice.BOND_BONDED) {
            onDevicePaired(device)
            return
        }

        screenState.tryEmit(ScreenState.Loading)

        // Runs when the connect attempt throws. If the bond state reads bonded 3000 ms later, the
        // device still counts as paired; otherwise Error(-1, null) is emitted and the failure is
        // logged.
        val handler = CoroutineExceptionHandler { _, exception ->
            launch {
                delay(3000)
                if (device.bondState == BluetoothDevice.BOND_BONDED)
                    onDevicePaired(device)
                else {
                    screenState.tryEmit(ScreenState.Error(-1, null))
                    LogMasker.logInfo("Pairing failed with $device exception: $exception \n ${exception.stackTrace.map { "$it\n" }}")
                }
            }
        }

        // The SupervisorJob under the view model's Job lets handler receive a failure without
        // cancelling viewModelScope, while clearing the view model still cancels the attempt.
        viewModelScope.launch(SupervisorJob(viewModelScope.coroutineContext[Job]) + handler) {
            val bluetoothPort = BluetoothPort(device, null)
            // use closes the port after connect whether or not it throws, so onDevicePaired runs
            // only if connect returned.
            bluetoothPort.use { it.connect() }
            onDevicePaired(device)
        }
    }

    fun emitProvidersState(enabled: Boolean) {
        // autoPair is read at call time, so later changes reach providersState only on the next
        // call.
        providersState.tryEmit(enabled to autoPair)
    }
}

/** Devices can be searched for while either switch is on. */
private fun eitherTraueOnWins(first: Boolean, second: Boolean): Boolean = first || second

/** The paired devices, then the discovered ones, in one list. */
private fun foldInMutableList(
    bonded: List<BluetoothDevice>,
    discovered: List<BluetoothDevice>
): MutableList<BluetoothDevice> = (bonded + discovered).toMutableList()
