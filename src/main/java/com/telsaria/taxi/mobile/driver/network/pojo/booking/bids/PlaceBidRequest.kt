/*
 * Places a bid on a job, sending its UUID and a Date.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking.bids

import java.util.Date
import java.util.UUID

data class PlaceBidRequest(
    val jobId: UUID,
    val date: Date
)
