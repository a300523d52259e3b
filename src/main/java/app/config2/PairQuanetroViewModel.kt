/*
 * Handles a device selection by emitting Loading and then branching on the device. A null device
 * stops the quanetro poll job. A bonded device is reported straight away. Any other device gets a
 * BluetoothPort connected and closed in a separate coroutine. If that coroutine throws,
 * PairingExceptionHandler waits and re-checks the bond state, then either completes the same way
 * or logs the failure and emits an error.
 */
package app.config2

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothDevice.BOND_BONDED
import androidx.lifecycle.viewModelScope
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.BluetoothDeviceType
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import com.telsaria.taxi.mobile.driver.ui.start.vm.LoginSelectBluetoothDeviceViewModel
import app.core.AppPrefs2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.LogMasker
import app.core2.AppServices
import app.lazy2.BluetoothPort
import app.lazy2.LazyHolder

/**
 * Pairs, or reuses, the chosen quanetro device, then restarts the service jobs so they pick up
 * the selection.
 */
class PairQuanetroViewModel(type: BluetoothDeviceType) : LoginSelectBluetoothDeviceViewModel(type) {
    @SuppressLint("MissingPermission")
    override fun onDeviceSelected(device: BluetoothDevice?) {
        screenState.tryEmit(ScreenState.Loading)
        // A null selection stops the quanetro poll job and is still passed to onDevicePaired.
        if (device == null) {
            MainForegroundService.serviceHolder?.service?.stopBluetoothQuanetroPollJob()
            onDevicePaired(device)
            return
        }
        if (device.bondState == BOND_BONDED) {
            val pairedDevice = AppPrefs2.QuanetroDeviceFinder.findQuanetroDevice()
            onDevicePaired(device)
            // For example, if the selection equals the stored quanetro device and LazyHolder
            // reports a connection, the service jobs keep running. A different bonded device, or
            // the same one while disconnected, restarts them.
            if (device == pairedDevice && LazyHolder.getInstance().isConnected()) {
                return
            }
            MainForegroundService.ServiceJobs.restartServiceJobs()
            return
        }
        // The new SupervisorJob has no parent, so this coroutine is not cancelled with
        // viewModelScope. Because it is a root coroutine, its uncaught exceptions go to the
        // handler added here.
        viewModelScope.launch(SupervisorJob() + PairingExceptionHandler(
            CoroutineExceptionHandler,
            this@PairQuanetroViewModel,
            device
        )) {
            // use closes the port whether connect returns or throws. The lambda's device parameter
            // is the port and shadows the selected device.
            BluetoothPort(device, null).use({ device -> device.connect() })
            onDevicePaired(device)
            MainForegroundService.ServiceJobs.restartServiceJobs()
        }
    }

    /**
     * Passing CoroutineExceptionHandler's key registers this element as the context's exception
     * handler.
     */
    class PairingExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val viewModel: PairQuanetroViewModel,
        private val device: BluetoothDevice
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Re-check the bond state after a delay before reporting the failure
            viewModel.launch {
                AppServices
                    .getInstance()
                    .config
                // Only the bond state after this 3000 ms wait decides the branch. On the bonded
                // path the exception itself is ignored.
                delay(3000)
                if (device.bondState == BOND_BONDED) {
                    viewModel.onDevicePaired(device)
                    MainForegroundService.ServiceJobs.restartServiceJobs()
                } else {
                    val sb = StringBuilder()
                    val exceptionStackTrace = exception.stackTrace
                    sb.append("Pairing failed with ")
                    sb.append(device)
                    sb.append(" exception: ")
                    sb.append(exception)
                    sb.append(" \n ")
                    // Appending the list uses its toString, so the stack frames are logged inside
                    // brackets and separated by commas, each ending in a newline.
                    val stackLines = ArrayList<String>(exceptionStackTrace.size)
                    for (el in exceptionStackTrace) {
                        val t = el.toString()
                        stackLines.add(t + "\n");
                    }
                    sb.append(stackLines)
                    LogMasker.logInfo(sb.toString())
                    // The screen gets Error with code -1 and no payload in place of the earlier
                    // Loading.
                    viewModel.screenState.tryEmit(ScreenState.Error(-1, null))
                }
            }
        }
    }
}
