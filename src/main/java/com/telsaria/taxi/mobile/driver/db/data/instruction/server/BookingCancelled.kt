/*
 * Cancellation payload keyed by jobId, which is also returned as bookingId; number may be null.
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction.server

import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import java.util.UUID

data class BookingCancelled(
    val jobId: UUID,
    val number: String?
) : InstructionData {
    override val bookingId: UUID get() = jobId
}
