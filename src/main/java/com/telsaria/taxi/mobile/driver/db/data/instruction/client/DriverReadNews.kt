/*
 * Records that the driver read one news item, as instruction payload data. createInstruction pairs
 * that news id with the driver id in an Instruction.
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction.client

import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import java.util.UUID

data class DriverReadNews(val id: UUID) : InstructionData {
    companion object {
        fun createInstruction(driverId: UUID, id: UUID) =
                Instruction(driverId = driverId, data = DriverReadNews(id))
    }
}
