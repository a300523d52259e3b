/*
 * Response listing prebooked scheduled jobs as ScheduledJob database entities.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled

import com.telsaria.taxi.mobile.driver.db.data.ScheduledJob

data class LoadPrebookedScheduledJobsResponse(
    val jobs: List<ScheduledJob>
)
