/*
 * Request wrapper; leaving out device builds a new default DeviceInfo per instance.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.update

import com.telsaria.taxi.mobile.driver.network.pojo.auth.DeviceInfo

data class UpdateDeviceRequest(
    val device: DeviceInfo = DeviceInfo()
)
