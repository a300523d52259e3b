/*
 * Request body sending a device identifier with the build number as Long.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.update

data class CheckUpdateRequest(
    val deviceId: String,

    val buildNumber: Long
)
