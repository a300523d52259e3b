/*
 * Payload carrying a driver's note for a job, with bookingId mirroring jobId. Notes may be null.
 * The factory's Instruction counts as an out-booking instruction.
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction.client

import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import java.util.UUID

data class DriverAddedNote(val jobId: UUID, val notes: String?) : InstructionData {
    override val bookingId: UUID
        get() = jobId

    companion object {
        fun createInstruction(driverId: UUID, bookingId: UUID, notes: String?): Instruction {
            val updated = DriverAddedNote(bookingId, notes)
            return Instruction(driverId = driverId, data = updated)
        }
    }
}
