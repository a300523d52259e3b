/*
 * Instruction payload that pairs a jobId with a list of ChatMessageDto chat messages.
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction.server

import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import com.telsaria.taxi.mobile.driver.network.dto.chat.ChatMessageDto
import java.util.UUID

data class NewBookingMessage(
        val jobId: UUID,
        val messages: List<ChatMessageDto>
) : InstructionData {
    /**
     * bookingId has no backing field and returns jobId on every read, so the two always match.
     */
    override val bookingId: UUID
        get() = jobId
}
