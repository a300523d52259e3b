/*
 * Holds the data for one device row, and its device may be null.
 */
package bluetooth

import android.bluetooth.BluetoothDevice

data class BluetoothDeviceItem(
    val name: String,
    val address: String,
    val device: BluetoothDevice?
)
