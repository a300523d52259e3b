/*
 * Click handler that passes BluetoothAdapter's request-enable action to startActionIfAvailable, so
 * an accepted click may prompt the user to turn Bluetooth on.
 */
package app.main

import android.bluetooth.BluetoothAdapter
import android.view.View
import app.common.startActionIfAvailable
import app.ui.list.DebouncedClickListener

internal class EnableBluetoothClickListener : DebouncedClickListener() {
    override fun onDebouncedClick(view: View) {
        startActionIfAvailable(
            BluetoothAdapter.ACTION_REQUEST_ENABLE
        )
    }
}
