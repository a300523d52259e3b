/*
 * Requests the line-job services available at a device location by converting the Android Location
 * into a driver location and sending it in one request.
 */
package app.repository

import android.location.Location
import app.network.LineJobApi
import com.telsaria.taxi.mobile.driver.db.data.DriverLocation
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.line_job.LoadLineJobAvailableServicesResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.line_job.LoadLineJobAvailableServicesRequest

/**
 * The with block puts DriverLocation in scope so its asDriverLocation extension can be called on
 * the Location.
 */
suspend fun LineJobApi.loadAvailableServices(location: Location): RestResponse<LoadLineJobAvailableServicesResponse> =
    getLineJobServices(LoadLineJobAvailableServicesRequest(with(DriverLocation) { location.asDriverLocation() }))
