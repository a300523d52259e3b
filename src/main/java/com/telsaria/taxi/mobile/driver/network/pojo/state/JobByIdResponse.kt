/*
 * Wraps the single non-null Booking returned for a job lookup.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.state

import com.telsaria.taxi.mobile.driver.db.data.Booking

data class JobByIdResponse(
    val job: Booking
)
