/*
 * Response payload holding the number of available scheduled jobs as a non-null count.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled

data class LoadAvailableScheduledJobsCountResponse(
    val count: Int
)
