/*
 * Response returning one chat message DTO, as a reply to a send request.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.chat

import com.telsaria.taxi.mobile.driver.network.dto.chat.ChatMessageDto

data class SendChatMessageResponse(
    val chatMessage: ChatMessageDto
)
