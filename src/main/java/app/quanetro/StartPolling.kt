/*
 * Connects to a Bluetooth device for the poll repository and keeps the work in one job stored as
 * pollJob. That job emits CONNECTING, opens the port, then launches three concurrent children that
 * read incoming data, observe it and run the poll loop. Cancelling pollJob cancels all three
 * children.
 */
package app.quanetro

import android.bluetooth.BluetoothDevice
import app.common.getMockQuanetroUuid
import app.lazy2.BluetoothPort
import app.text2.BluetoothConnectionState
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.LogMasker.logWarning

internal fun CoroutineScope.startPolling(
    repository: HaleQuanetroPollRepository,
    device: BluetoothDevice
) {
    repository.pollJob =
        launch {
            val precision = HaleQuanetroPollRepository.PRECISION

            repository.connectionState.emit(BluetoothConnectionState.CONNECTING)
            repository.connection = BluetoothPort(device, getMockQuanetroUuid())
                .apply {
                    // If connect() returns false, the IOException ends the job before connection
                    // is assigned, so no child starts and CONNECTED is never emitted.
                    if (!connect()) throw IOException("Not connected to $device")
                }

            // Each job logs when it ends, whether normally or by cancellation
            launch {
                try {
                    repository.connection?.readIncomingData()
                } finally {
                    logWarning("Quanetro poll. Read data job from $device cancelled")
                }
            }

            launch {
                try {
                    repository.startObserving()
                } finally {
                    logWarning("Quanetro poll. Observe incoming data job from $device cancelled")
                }
            }

            launch {
                try {
                    repository.pollLoop()
                } finally {
                    logWarning("Quanetro poll. Poll job $device cancelled")
                }
            }

            // Runs as soon as the children are launched, not after they finish.
            repository.connectionState.emit(BluetoothConnectionState.CONNECTED)
        }
}
