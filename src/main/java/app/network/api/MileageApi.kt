/*
 * Retrofit endpoint that extends ElectricVehicleApi and posts an AddMileageRequest body to
 * mileage/add; the RestResponse payload type is left open.
 */
package app.network.api

import com.telsaria.taxi.mobile.driver.cylatra.network.pojo.electric_vehicle.AddMileageRequest
import com.telsaria.taxi.mobile.driver.network.RestResponse

import app.network.ElectricVehicleApi

import retrofit2.http.Body
import retrofit2.http.POST

interface MileageApi : ElectricVehicleApi {

    @POST("mileage/add")
    suspend fun addMileage(@Body request: AddMileageRequest): RestResponse<*>

}
