/*
 * Asks for one bid, identified by the job's UUID.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking.bids

import java.util.UUID

data class GetBidByIdRequest(
    val jobId: UUID
)
