/*
 * Payload recording whether the driver accepted an offered job, with bookingId reading jobId. The
 * factory wraps a new payload in an Instruction whose id, date and type take their defaults. The
 * resulting instruction falls into none of the delegate's categories.
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction.client

import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import java.util.UUID

data class BookingOfferUpdated(val jobId: UUID, val accepted: Boolean) : InstructionData {
    override val bookingId: UUID
        get() = jobId

    companion object {
        fun createInstruction(
                driverId: UUID,
                bookingId: UUID,
                accepted: Boolean
        ): Instruction {
            val offer = BookingOfferUpdated(bookingId, accepted)
            return Instruction(driverId = driverId, data = offer)
        }
    }
}
