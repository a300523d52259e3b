package app.lazy2

import android.bluetooth.BluetoothDevice
import app.text2.BluetoothConnectionState
import app.text2.FareBreakdown
import app.text2.MeterState
import kotlinx.coroutines.flow.SharedFlow

/**
 * The taximeter as the rest of the app sees it (handed out by LazyHolder): its link, state and
 * fare, the licence check and the calls that (re)connect a paired meter.
 */
interface EntityRepository {
    val connectionState: SharedFlow<BluetoothConnectionState>
    val meterStateFlow: SharedFlow<MeterState>
    val fareFlow: SharedFlow<FareBreakdown>

    fun isConnected(): Boolean

    /** True while the meter runs a hire. */
    val isMeterActive: Boolean get() = meterStateFlow.replayCache.firstOrNull() == MeterState.Hired

    /** The latest fare, extras and distance the meter reported (zero before any). */
    fun currentBreakdown(): FareBreakdown

    /** True when the connected meter carries extras for the job (a non-zero extras amount). */
    fun isJobExtrasEnabled(): Boolean = isConnected() && currentBreakdown().extras.signum() != 0

    suspend fun checkLicense(): Boolean

    suspend fun connectQuanetro(device: BluetoothDevice)

    suspend fun reconnectQuanetro()

    suspend fun checkDevice(device: BluetoothDevice)
}
