/*
 * Unallocation payload keyed by jobId, which is also returned as bookingId, with a nullable number
 * and a nullable driver status.
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction.server

import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import java.util.UUID

data class BookingUnallocated(
    val jobId: UUID,
    val number: String?,
    val driverStatus: DriverStatus?
) : InstructionData {
    override val bookingId: UUID get() = jobId
}
