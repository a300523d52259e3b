/*
 * Pushes each new UI state's device list into the list's adapter, which must already be a
 * BluetoothDevicesAdapter or the cast throws.
 */
package app.settings

import app.config2.SettingsBluetoothDevicesViewModel
import app.settings2.BluetoothDevicesAdapter

class BluetoothDevicesUpdater(val fragment: BluetoothDevicesFragment) : (SettingsBluetoothDevicesViewModel.UiState) -> Unit {

    override fun invoke(devicesUiState: SettingsBluetoothDevicesViewModel.UiState) {
        val adapter = fragment.binding.recyclerView.adapter as BluetoothDevicesAdapter
        adapter.submitList(devicesUiState.devices.toList())
    }
}
