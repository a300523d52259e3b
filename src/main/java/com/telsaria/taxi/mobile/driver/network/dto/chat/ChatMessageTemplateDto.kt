/*
 * Holds a message template as an identifier paired with its text.
 */
package com.telsaria.taxi.mobile.driver.network.dto.chat

import java.util.UUID

data class ChatMessageTemplateDto(
        val id: UUID,
        val text: String
)
