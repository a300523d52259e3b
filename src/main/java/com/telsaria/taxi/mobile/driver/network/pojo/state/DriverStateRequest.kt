/*
 * Wraps one required, non-null DriverExecutionStatus as a request payload.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.state

import com.telsaria.taxi.mobile.driver.db.data.DriverExecutionStatus

data class DriverStateRequest(
    val status: DriverExecutionStatus
)
