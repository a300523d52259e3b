/*
 * Request body pairing a mileage reading, as an Int, with its date.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.electric_vehicle

import java.util.Date

data class UpdateMileageRequest(val mileage: Int, val date: Date)
