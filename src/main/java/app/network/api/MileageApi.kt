package app.network.api

import com.telsaria.taxi.mobile.driver.cylatra.network.pojo.electric_vehicle.AddMileageRequest
import com.telsaria.taxi.mobile.driver.network.RestResponse

import app.network.ElectricVehicleApi

import zx.a_2
import zx.o_2

interface MileageApi : ElectricVehicleApi {

    @o_2("mileage/add")
    suspend fun addMileage(@a_2 request: AddMileageRequest): RestResponse<*>

}
