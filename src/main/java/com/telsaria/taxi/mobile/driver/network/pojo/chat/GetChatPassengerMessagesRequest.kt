/*
 * Request for passenger chat messages for an actor, with optional chat id and last update time.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.chat

import java.util.Date
import java.util.UUID

data class GetChatPassengerMessagesRequest(
    val actorId: UUID,
    val chatId: UUID?,
    val lastUpdateTime: Date?
)
