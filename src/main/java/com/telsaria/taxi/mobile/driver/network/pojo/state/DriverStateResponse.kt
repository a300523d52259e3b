/*
 * Describes the driver state reply: a required execution status, the list of Booking jobs, and
 * optional common settings and rank.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.state

import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.DriverExecutionStatus
import com.telsaria.taxi.mobile.driver.db.data.Rank
import com.telsaria.taxi.mobile.driver.db.data.settings.CommonSettings
import com.google.gson.annotations.SerializedName as SendLineJobRequest

data class DriverStateResponse(
    @field:SendLineJobRequest("status")
    val executionStatus: DriverExecutionStatus,
    val jobs: List<Booking>,
    val settings: CommonSettings?,
    val rank: Rank?
)
