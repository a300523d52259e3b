package app.lazy2

import android.bluetooth.BluetoothDevice
import app.shared.SharedService
import app.text2.BluetoothConnectionState
import app.text2.FareBreakdown
import app.text2.MeterState
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Base of a taximeter link: holds the latest connection state, meter state and fare (each replays
 * its last value) and maps the app's meter calls onto polling one device.
 */
abstract class LicenseChecker : SharedService {
    override val connectionState = MutableSharedFlow<BluetoothConnectionState>(replay = 1)
    override val meterStateFlow = MutableSharedFlow<MeterState>(replay = 1)
    override val fareFlow = MutableSharedFlow<FareBreakdown>(replay = 1)

    abstract fun isPolling(): Boolean

    abstract suspend fun connect(device: BluetoothDevice)

    abstract suspend fun awaitFare(): FareBreakdown?

    abstract suspend fun stopPolling()

    override fun currentBreakdown(): FareBreakdown = fareFlow.replayCache.firstOrNull() ?: FareBreakdown()

    override fun isConnected(): Boolean =
        connectionState.replayCache.firstOrNull() == BluetoothConnectionState.CONNECTED

    override suspend fun connectQuanetro(device: BluetoothDevice) = connect(device)

    override suspend fun reconnectQuanetro() = stopPolling()

    override suspend fun checkDevice(device: BluetoothDevice) {
        if (!isPolling()) connect(device)
    }
}
