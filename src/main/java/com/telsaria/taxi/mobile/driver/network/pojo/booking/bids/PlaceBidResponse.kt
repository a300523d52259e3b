/*
 * Carries the success flag returned after placing a bid.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking.bids

data class PlaceBidResponse(
    val success: Boolean
)
