/*
 * Handles a tap on a row of the Bluetooth device list. For the quanetro row it reads the
 * connection state from the fragment's view model and then stops the service's polling, restarts
 * the service jobs, or opens the device type screen. For the enable row it asks for Bluetooth to
 * be turned on. The view model's state must already hold a value when a row is tapped.
 */
package app.settings

import app.core.AppPrefs
import app.settings2.BluetoothDeviceItem
import app.text2.BluetoothConnectionState
import com.telsaria.taxi.mobile.driver.db.data.BluetoothDeviceType
import com.telsaria.taxi.mobile.driver.service.MainForegroundService

class BluetoothDeviceConnectHandler(private val fragment: BluetoothDevicesFragment) : (BluetoothDeviceItem) -> Unit {

    override fun invoke(item: BluetoothDeviceItem) {
        when (item.info) {
            BluetoothDeviceItem.Type.QUANETRO -> {
                val connectionState = fragment.viewModel.connectionState.value
                // Splits the current state into device and status. With no device known, the click
                // opens the quanetro type screen instead.
                val (device, state) = connectionState
                if (device != null) {
                    when {
                        state == BluetoothConnectionState.CONNECTED -> {
                            // Connected and connecting both stop polling, so a tap acts as a
                            // disconnect. The safe calls make this a no-op when no service is
                            // bound.
                            MainForegroundService.serviceBinder?.service?.stopBluetoothQuanetroPollJob()
                        }
                        // A pending connection is cancelled the same way as an open one.
                        state == BluetoothConnectionState.CONNECTING -> {
                            MainForegroundService.serviceBinder?.service?.stopBluetoothQuanetroPollJob()
                        }
                        state == BluetoothConnectionState.NOT_CONNECTED -> {
                            // Service jobs restart only when a quanetro device is stored;
                            // otherwise a disconnected click does nothing.
                            val quanetroDevice = AppPrefs.QuanetroDeviceFinder.findQuanetroDevice()
                            if (quanetroDevice != null) {
                                MainForegroundService.restartServiceJobs()
                            }
                        }
                    }
                } else fragment.showDeviceTypeDialog(BluetoothDeviceType.Quanetro)
            }
            BluetoothDeviceItem.Type.ENABLE_BLUETOOTH -> {
                // The fragment must be attached, because requireContext throws otherwise.
                fragment.viewModel.bluetooth.requestEnable(fragment.requireContext())
            }
        }
    }
}
