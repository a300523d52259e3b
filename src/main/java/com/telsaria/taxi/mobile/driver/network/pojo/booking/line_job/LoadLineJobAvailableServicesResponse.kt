/*
 * Wraps the LineJobService list returned for a location query.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking.line_job

import com.telsaria.taxi.mobile.driver.db.data.LineJobService

data class LoadLineJobAvailableServicesResponse(
    val services: List<LineJobService>
)
