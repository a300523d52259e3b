/*
 * Pairs a job UUID with a driver status; the class is open, so other request types can extend it.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.state

import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import java.util.UUID

open class FinishJobRequest(
    val jobId: UUID,
    val driverStatus: DriverStatus
)
