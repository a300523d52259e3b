/*
 * Builds the Bluetooth device choices: a placeholder item, then paired devices, then discovered
 * ones. Each is wrapped in a BluetoothDeviceItem. Dropping duplicates keeps the first occurrence,
 * so a device that is both paired and discovered keeps its paired entry.
 */
package ui.start.vm

import android.bluetooth.BluetoothDevice
import bluetooth.BluetoothDeviceItem
import app.common.BuildVersionUtils
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.resources.ResourceStrings

class DevicesFlowCoroutine(
    private val pairedDevices: List<BluetoothDevice>,
    private val discoveredDevices: List<BluetoothDevice>
) {
    operator fun invoke(): List<BluetoothDeviceItem> {
        // The first entry stands for "no device"; entries are unique by MAC address
        val devices = arrayListOf<BluetoothDeviceItem>()
        // The placeholder uses the same resource text as both name and address and has a null
        // device.
        devices.add(
            BluetoothDeviceItem(
                name = ResourceStrings.getString(R.string.bluetoothDeviceAdapter_emptyDeviceName),
                address = ResourceStrings.getString(R.string.bluetoothDeviceAdapter_emptyDeviceName),
                device = null
            )
        )

        (pairedDevices + discoveredDevices).forEach { device ->
            val deviceName =
                if (BuildVersionUtils.isApi30OrAbove()) device.alias else device.name
            // A null alias or name is shown as an em dash rather than left empty.
            devices.add(
                BluetoothDeviceItem(
                    deviceName ?: "\u2014",
                    device.address,
                    device
                )
            )
        }

        // distinctBy keeps the first item for each address, so the placeholder always stays at
        // index 0.
        return devices.distinctBy { it.address }
    }
}
