/*
 * Holds a single chat message as exchanged with the server; chat, owner and sender are optional
 * and default to null, while the text is marked as personal data.
 */
package com.telsaria.taxi.mobile.driver.network.dto.chat

import com.telsaria.taxi.mobile.driver.db.data.PersonalData
import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType
import java.util.Date
import java.util.UUID

data class ChatMessageDto(
        val id: UUID,
        val date: Date,
        val chatId: UUID? = null,
        val ownerId: UUID? = null,
        @PersonalData
        val text: String,
        val read: Boolean,
        val incoming: Boolean,
        val type: ChatMessageType,
        val sender: String? = null
)
