package app.settings2

import android.bluetooth.BluetoothDevice
import app.text2.BluetoothConnectionState

/**
 * One row of the settings' Bluetooth device list: what the row is for, the device it points at
 * (null while none is selected) and the device's connection state.
 */
data class BluetoothDeviceItem(
    var info: Type,
    var device: BluetoothDevice?,
    var status: BluetoothConnectionState
) {
    enum class Type {
        QUANETRO,
        ENABLE_BLUETOOTH
    }
}
