/*
 * Pairs one chat id with its count of unread messages, immutable.
 */
package com.telsaria.taxi.mobile.driver.db.data

import java.util.UUID

data class PassengerChatUnreadCount(
    val chatId: UUID,
    val notReadCount: Int
)
