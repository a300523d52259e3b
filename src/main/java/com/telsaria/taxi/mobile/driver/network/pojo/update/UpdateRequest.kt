/*
 * Request body giving a device identifier and a Long offset, unbounded here.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.update

data class UpdateRequest(
    val deviceId: String,

    val offset: Long
)
