package app.settings

import app.settings2.BluetoothDeviceItem
import com.telsaria.taxi.mobile.driver.db.data.BluetoothDeviceType

/**
 * Selection callback. A quanetro row always opens the type screen, whatever the connection state
 * is.
 */
class BluetoothDeviceSelectHandler(private val fragment: BluetoothDevicesFragment) : (BluetoothDeviceItem) -> Unit {

    override fun invoke(item: BluetoothDeviceItem) {
        when (item.info) {
            BluetoothDeviceItem.Type.QUANETRO -> {
                fragment.showDeviceTypeDialog(BluetoothDeviceType.Quanetro)
            }
            BluetoothDeviceItem.Type.ENABLE_BLUETOOTH -> {
                fragment.viewModel.bluetooth.requestEnable(fragment.requireContext())
            }
        }
    }
}
