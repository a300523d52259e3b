/*
 * Payload reporting a job that the driver missed, either unseen or ignored. It does not override
 * bookingId, so the wrapping Instruction's bookingId is null even though jobId is set. Its own
 * type field is separate from the Instruction's type, which becomes "DriverMissedAllocation".
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction.client

import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import java.util.UUID

/**
 * Информация о букингах, которые не были подхвачены водителем
 */
data class DriverMissedAllocation(
        val jobId: UUID,
        val type: Type
) : InstructionData {

    /**
     * Each constant's IdEnum id is the same text as its name.
     */
    enum class Type constructor(
            override val id: String
    ): IdEnum<String> {
        /**
         * Водитель не видел этот букинг.
         */
        NOT_SEEN("NOT_SEEN"),

        /**
         * Водитель игнорировал этот букинг.
         */
        IGNORED("IGNORED");
    }

    companion object {
        fun createInstruction(driverId: UUID, jobId: UUID, type: Type): Instruction {
            return Instruction( driverId = driverId, data = DriverMissedAllocation(jobId, type))
        }
    }
}
