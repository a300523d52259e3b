package com.telsaria.taxi.mobile.driver.network.dto.chat

import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity
import java.util.UUID

/**
 * The stored form of a message the server sent, kept for the given driver.
 */
fun ChatMessageDto.toEntity(driverId: UUID) =
    ChatMessageEntity(id, date, sender, text, incoming, read, type, chatId, ownerId, driverId = driverId)
