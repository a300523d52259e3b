/*
 * Response wrapping a list of chat message DTOs under chatMessages.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.chat

import com.telsaria.taxi.mobile.driver.network.dto.chat.ChatMessageDto

data class ChatMessagesResponse(
    val chatMessages: List<ChatMessageDto>
)
