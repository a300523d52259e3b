/*
 * Request for prebooked scheduled jobs, taking an optional time period.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled

data class LoadPrebookedScheduledJobsRequest(
    val timePeriod: Int?
)
