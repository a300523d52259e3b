/*
 * Retrofit declarations for electric-vehicle calls, fetching chargers and reporting mileage, both
 * as suspending POSTs. The mileage update returns RestResponse with a star-projected payload type.
 */
package app.network

import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.electric_vehicle.GetChargersRequest
import com.telsaria.taxi.mobile.driver.network.pojo.electric_vehicle.GetChargersResponse
import com.telsaria.taxi.mobile.driver.network.pojo.electric_vehicle.UpdateMileageRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface ElectricVehicleApi {

    @POST("electricVehicle/chargers")
    suspend fun getChargers(
        @Body request: GetChargersRequest
    ): RestResponse<GetChargersResponse>

    @POST("electricVehicle/mileage")
    suspend fun updateMileage(
        @Body request: UpdateMileageRequest
    ): RestResponse<*>

}
