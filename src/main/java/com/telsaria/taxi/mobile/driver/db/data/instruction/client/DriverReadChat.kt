/*
 * Records that the driver read one chat message, as instruction payload data. Gson writes
 * messageId under the "id" key. createInstruction copies the id and type from a stored chat entity
 * and wraps them in an Instruction for the given driver.
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction.client

import app.core.TimeSync
import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity
import java.util.Date
import java.util.UUID
import com.google.gson.annotations.SerializedName

data class DriverReadChat(
        @field:SerializedName("id")
        val messageId: UUID,
        val type: ChatMessageType,
        val date: Date = TimeSync.UptimeDeltaObserver.now()
) : InstructionData {

    companion object {
        fun createInstruction(driverId: UUID, message: ChatMessageEntity) =
                Instruction(driverId = driverId, data = DriverReadChat(message.id, message.type))

    }
}
