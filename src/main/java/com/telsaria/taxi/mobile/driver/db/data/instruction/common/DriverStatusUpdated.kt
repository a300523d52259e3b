/*
 * Builds instructions that report a driver's execution status, which can carry an optional rank
 * and description.
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction.common

import com.telsaria.taxi.mobile.driver.db.data.DriverExecutionStatus
import com.telsaria.taxi.mobile.driver.db.data.Rank
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import java.util.UUID

/**
 * rank and description default to null, and neither createInstruction overload sets them, so
 * instructions built here carry only the status.
 */
data class DriverStatusUpdated(
    val status: DriverExecutionStatus,
    val rank: Rank? = null,
    val description: String? = null
) : InstructionData {
    companion object {
        /**
         * This overload wraps a plain DriverStatus in DriverExecutionStatus and then delegates to
         * the overload below.
         */
        fun createInstruction(driverId: UUID, status: DriverStatus): Instruction {
            return createInstruction(driverId, DriverExecutionStatus(status))
        }

        fun createInstruction(
            driverId: UUID,
            driverExecutionStatus: DriverExecutionStatus
        ): Instruction {
            return Instruction(
                driverId = driverId,
                data = DriverStatusUpdated(driverExecutionStatus)
            )
        }
    }
}
