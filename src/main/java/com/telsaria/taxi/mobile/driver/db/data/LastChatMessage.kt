/*
 * Pairs a chat message entity with its count of unread messages.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity

class LastChatMessage(
    val chatMessage: ChatMessageEntity,
    val notReadCount: Int
)
