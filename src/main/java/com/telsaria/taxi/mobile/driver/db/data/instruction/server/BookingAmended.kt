/*
 * Amendment payload holding the changed booking, which Gson reads from the JSON key "job".
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction.server

import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import com.google.gson.annotations.SerializedName as JsonName
import java.util.UUID

data class BookingAmended(
    @field:JsonName("job")
    val booking: Booking
) : InstructionData {
    /**
     * bookingId is the booking's own id.
     */
    override val bookingId: UUID get() = booking.id
}
