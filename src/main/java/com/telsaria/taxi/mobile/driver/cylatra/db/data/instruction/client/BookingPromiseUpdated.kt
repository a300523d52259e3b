/*
 * Wraps a job id and one of three promise states (ARRIVED, ACCEPTED or UNALLOCATED) as
 * InstructionData.
 */
package com.telsaria.taxi.mobile.driver.cylatra.db.data.instruction.client

import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import java.util.UUID

data class BookingPromiseUpdated(val jobId: UUID, val type: Type) : InstructionData {

    companion object {
        /**
         * Puts the update into an Instruction addressed by driverId, so one call builds the whole
         * instruction.
         */
        fun createInstruction(driverId: UUID, jobId: UUID, type: Type): Instruction {
            return Instruction(data = BookingPromiseUpdated(jobId, type), driverId = driverId)
        }
    }

    enum class Type {
        ARRIVED,
        ACCEPTED,
        UNALLOCATED
    }
}
