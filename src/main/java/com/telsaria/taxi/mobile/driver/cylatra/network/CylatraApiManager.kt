package com.telsaria.taxi.mobile.driver.cylatra.network

import app.injection2.ServiceContainer
import app.network.ElectricVehicleApi
import app.network.api.EmptyTimeApi
import app.network.api.MileageApi

/**
 * The Cylatra flavour's API container: the common APIs, with the mileage API as its electric
 * vehicle API, and the empty time API.
 */
class CylatraApiManager : ServiceContainer() {

    val mileageApi: MileageApi get() = getService(MileageApi::class) as MileageApi

    val emptyTimeApi: EmptyTimeApi get() = getService(EmptyTimeApi::class) as EmptyTimeApi

    override fun getPaymentService(): ElectricVehicleApi = mileageApi
}
