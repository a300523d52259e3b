/*
 * Sends a whole Booking as instruction payload, serialized under the "job" key. createInstruction
 * takes the driver id from the booking itself, so it needs only the booking.
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction.client

import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import java.util.UUID
import com.google.gson.annotations.SerializedName

data class DriverUpdatedBooking(@field:SerializedName("job") val booking: Booking) : InstructionData {
    companion object {
        fun createInstruction(booking: Booking) =
                Instruction(driverId = booking.driverId, data = DriverUpdatedBooking(booking))
    }

    /**
     * Satisfies the interface's booking id by reading it live from the wrapped booking.
     */
    override val bookingId: UUID
        get() = booking.id
}
