/*
 * Carries the number of bids as a single integer count.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking.bids

data class BidsCountResponse(
    val bidsCount: Int
)
