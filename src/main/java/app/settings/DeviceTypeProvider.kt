package app.settings

import com.telsaria.taxi.mobile.driver.db.data.BluetoothDeviceType
import app.config2.PairQuanetroViewModel

/**
 * kind picks the behaviour. 0 builds a PairQuanetroViewModel from a BluetoothDeviceFragment
 * target. Any other value calls target as a function and returns Unit.
 */
class DeviceTypeProvider(private val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Throws if the DEVICE_TYPE argument is missing or is not a BluetoothDeviceType.
                val deviceType = (target as BluetoothDeviceFragment).requireArguments().getSerializable("DEVICE_TYPE") as BluetoothDeviceType
                return PairQuanetroViewModel(deviceType)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Any?).invoke(com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.j.b_2)
                return Unit
            }
        }
    }
}
