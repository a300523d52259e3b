/*
 * Records that a chat message reached the driver, as instruction payload data. Gson writes
 * messageId under the "id" key. There is no companion factory here.
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction.client

import app.core.TimeSync
import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import java.util.Date
import java.util.UUID
import com.google.gson.annotations.SerializedName

data class DriverReceivedChat(
        @field:SerializedName("id")
        val messageId: UUID,
        val type: ChatMessageType,
        val date: Date = TimeSync.UptimeDeltaObserver.now()
) : InstructionData
