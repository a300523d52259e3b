/*
 * Bluetooth helpers: a connect probe that always closes its port, an emulator UUID returned only
 * when a preference enables it, and a check whether the adapter is on.
 */
@file:JvmName("BluetoothUtilsKt")

package app.common

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import app.lazy2.BluetoothPort
import app.core.AppPrefs
import app.core2.AppServices
import app.util.orFalse
import providers.ComponentHolder
import java.util.UUID

@SuppressLint("MissingPermission")
suspend fun isDeviceConnectable(device: BluetoothDevice, uuid: UUID): Boolean {
    val port = BluetoothPort(device, uuid)
    return try {
        // Any exception counts as not connectable, and the finally block closes the port whether
        // connect succeeded, failed or threw.
        port.connect()
    } catch (e: Exception) {
        false
    } finally {
        port.close()
    }
}

fun getMockQuanetroUuid(): UUID? {
    // The preference defaults to false, so the result stays null until MOCK_QUANETRO_BY_EMULATOR
    // is set.
    val useEmulation = AppPrefs.getPreferences().getBoolean("MOCK_QUANETRO_BY_EMULATOR", false)
    return if (useEmulation) AppServices.getInstance().quanetroEmulator.uuid else null
}

@SuppressLint("MissingPermission")
fun isBluetoothEnabled() = with(getBluetoothManager(ComponentHolder.getComponent())) {
    this?.adapter?.isEnabled.orFalse()
}
