/*
 * Request naming one scheduled job by its UUID to load that job's region.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled

import java.util.UUID

data class LoadScheduledJobRegionRequest(
    val jobId: UUID
)
