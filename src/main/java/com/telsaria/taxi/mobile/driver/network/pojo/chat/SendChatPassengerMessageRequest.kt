/*
 * Request sending non-null text to a passenger chat for an actor, where the chat id may be null.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.chat

import java.util.UUID

data class SendChatPassengerMessageRequest(
    val actorId: UUID,
    val chatId: UUID?,
    val text: String
)
