/*
 * Response carrying a scheduled job's region as a nullable polyline string.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled

data class LoadScheduledJobRegionResponse(
    val polyline: String?
)
