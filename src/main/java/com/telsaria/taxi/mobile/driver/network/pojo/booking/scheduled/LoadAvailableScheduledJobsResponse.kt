/*
 * Response carrying a list of available scheduled jobs together with a nullable skip value.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled

import com.telsaria.taxi.mobile.driver.db.data.ScheduledJob

data class LoadAvailableScheduledJobsResponse(
    val skip: Int?,
    val jobs: List<ScheduledJob>
)
