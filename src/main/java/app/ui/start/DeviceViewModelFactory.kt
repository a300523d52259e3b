/*
 * Builds the LoginSelectBluetoothDeviceViewModel on invoke, reading the BluetoothDeviceType stored
 * under DEVICE_TYPE in the fragment's arguments; requireArguments throws if the fragment has no
 * arguments.
 */
package app.ui.start

import com.telsaria.taxi.mobile.driver.db.data.BluetoothDeviceType
import com.telsaria.taxi.mobile.driver.ui.start.vm.LoginSelectBluetoothDeviceViewModel

class DeviceViewModelFactory(private val fragment: LoginSelectBluetoothDeviceFragment) : Function0<LoginSelectBluetoothDeviceViewModel> {
    override operator fun invoke(): LoginSelectBluetoothDeviceViewModel =
        LoginSelectBluetoothDeviceViewModel(fragment.requireArguments().getSerializable("DEVICE_TYPE") as BluetoothDeviceType)
}
