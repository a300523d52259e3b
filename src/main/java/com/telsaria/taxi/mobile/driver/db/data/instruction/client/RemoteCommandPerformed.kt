/*
 * Reports the outcome of remote commands: each entry pairs a command id with its result string,
 * and the whole list travels as one instruction payload.
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction.client

import com.telsaria.taxi.mobile.driver.db.data.base.UuidEntity
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import java.util.UUID

data class RemoteCommandPerformed(val results: List<RemoteCommandResult>) : InstructionData {
    data class RemoteCommandResult(override var id: UUID, val result: String) : UuidEntity()
}
