package alerts

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.location.GpsState
import app.main.callbacks.SystemAlertFragment

/**
 * Bluetooth adapter state changes for a SystemAlertFragment, pushed to its view model as ON while
 * the adapter is on and OFF in every other state (GpsState serves as the on/off value).
 */
class SystemAlertCallback(
    private val fragment: SystemAlertFragment
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
        fragment.viewModel.bluetoothState.tryEmit(if (state == BluetoothAdapter.STATE_ON) GpsState.ON else GpsState.OFF)
    }
}
