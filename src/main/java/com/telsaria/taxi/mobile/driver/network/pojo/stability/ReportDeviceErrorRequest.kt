/*
 * Request carrying one device error as a single non-null string.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.stability

data class ReportDeviceErrorRequest(
    val error: String
) {
    override fun toString(): String {
        return "ReportDeviceErrorRequest(error=$error)"
    }
}
