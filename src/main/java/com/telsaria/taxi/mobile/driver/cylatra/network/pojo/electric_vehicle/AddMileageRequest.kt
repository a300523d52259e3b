package com.telsaria.taxi.mobile.driver.cylatra.network.pojo.electric_vehicle

import java.util.Date

/**
 * Request on adding mileage of electric vehicle by driver.
 *
 * @property mileage mileage value.
 * @property date mileage date.
 */
data class AddMileageRequest(
    val mileage: Int,
    val date: Date
)
