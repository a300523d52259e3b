package app.settings2

import android.view.View

/**
 * A tap on a device row hands the row's item to the list's item handler.
 */
class BluetoothDeviceClickListener(
    private val listener: (BluetoothDeviceItem) -> Unit,
    private val item: BluetoothDeviceItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        listener(item)
    }
}

/**
 * A tap on a row's options button hands the row's item to the list's option handler.
 */
class BluetoothDeviceOptionClickListener(
    private val listener: (BluetoothDeviceItem) -> Unit,
    private val item: BluetoothDeviceItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        listener(item)
    }
}
