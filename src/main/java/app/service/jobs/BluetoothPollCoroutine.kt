/*
 * Asks the LazyHolder instance to check the given Bluetooth device once for each call.
 */
package app.service.jobs

import android.bluetooth.BluetoothDevice
import app.lazy2.LazyHolder

class BluetoothPollCoroutine(private val device: BluetoothDevice) {

    suspend fun run() {
        LazyHolder.getInstance()
            .checkDevice(device)
    }
}
