/*
 * Payload carrying a batch of driver locations, stored as the list given, even when empty. It
 * keeps the default null bookingId, so the wrapping Instruction has no booking id and matches no
 * delegate category.
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction.client

import com.telsaria.taxi.mobile.driver.db.data.DriverLocation
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import java.util.UUID

data class DriverLocationUpdated(
        val locations: List<DriverLocation>)
    : InstructionData {

    companion object {
        fun createInstruction(
                driverId: UUID,
                locations: List<DriverLocation>
        ): Instruction {
            val data = DriverLocationUpdated(locations)
            return Instruction(driverId = driverId, data = data)
        }
    }
}
