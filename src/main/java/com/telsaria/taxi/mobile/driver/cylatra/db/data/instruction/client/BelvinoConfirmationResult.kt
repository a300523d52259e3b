/*
 * Wraps a job id and a YES, NO or IGNORED answer to a Belvino confirmation as InstructionData.
 */
package com.telsaria.taxi.mobile.driver.cylatra.db.data.instruction.client

import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import java.util.UUID

data class BelvinoConfirmationResult(val jobId: UUID, val type: Type) : InstructionData {

    companion object {
        /**
         * Puts the result into an Instruction addressed by driverId, pairing the answer with the
         * driver who gave it.
         */
        fun createInstruction(driverId: UUID, jobId: UUID, type: Type): Instruction {
            return Instruction(data = BelvinoConfirmationResult(jobId, type), driverId = driverId)
        }
    }

    enum class Type {
        YES,
        NO,
        IGNORED
    }
}
