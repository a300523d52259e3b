/*
 * Sends the driver's location to ask which line job services are available.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking.line_job

import com.telsaria.taxi.mobile.driver.db.data.DriverLocation

data class LoadLineJobAvailableServicesRequest(
    val location: DriverLocation
)
