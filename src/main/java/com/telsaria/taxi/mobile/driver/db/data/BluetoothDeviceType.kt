/*
 * Serializable Bluetooth device kind with two integer codes; Quanetro is its single object.
 */
package com.telsaria.taxi.mobile.driver.db.data

import java.io.Serializable

abstract class BluetoothDeviceType(val id: Int, val type: Int) : Serializable {
    object Quanetro : BluetoothDeviceType(0, 7936)
}
