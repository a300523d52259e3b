/*
 * Payload holding a booking, filled from the JSON key "job", and a flag for whether its price was
 * updated.
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction.server

import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import com.google.gson.annotations.SerializedName as JsonName
import java.util.UUID

data class DriverChangesApplied(
    @field:JsonName("job")
    val booking: Booking,
    val priceUpdated: Boolean
) : InstructionData {
    /**
     * bookingId is the booking's own id.
     */
    override val bookingId: UUID get() = booking.id
}
