/*
 * Records that a news item reached the driver, as instruction payload data. createInstruction
 * wraps the news id in an Instruction addressed to the given driver.
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction.client

import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import java.util.UUID

data class DriverReceivedNews(val id: UUID) : InstructionData {
    companion object {
        fun createInstruction(driverId: UUID, newsId: UUID) =
                Instruction(driverId = driverId, data = DriverReceivedNews(newsId))
    }
}
