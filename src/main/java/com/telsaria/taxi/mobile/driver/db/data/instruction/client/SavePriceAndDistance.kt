/*
 * Builds the client-side instruction that records a job's status, price and distance for one
 * driver, and wraps that data in an Instruction addressed by driverId.
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction.client

import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import java.math.BigDecimal
import java.util.UUID

data class SavePriceAndDistance(
    val jobId: UUID,
    val status: JobStatus,
    val price: BigDecimal,
    val distance: BigDecimal
) : InstructionData {
    companion object {
        /**
         * Passes jobStatus into the status field, and passes price and distance through unchanged
         * as BigDecimal values.
         */
        fun createInstruction(
            driverId: UUID,
            jobId: UUID,
            jobStatus: JobStatus,
            price: BigDecimal,
            distance: BigDecimal
        ): Instruction {
            return Instruction(
                driverId = driverId,
                data = SavePriceAndDistance(jobId, jobStatus, price, distance)
            )
        }
    }
}
