/*
 * Request payload for counting available scheduled jobs, with an optional time period.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled

open class LoadAvailableScheduledJobsCountRequest(
    val timePeriod: Int?
)
