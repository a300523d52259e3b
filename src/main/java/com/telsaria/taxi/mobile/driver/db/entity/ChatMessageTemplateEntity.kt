/*
 * Describes a reusable chat text of one ChatMessageType, stored under the CHAT_MESSAGE_TEMPLATE
 * name; unlike messages, its id can be reassigned.
 */
package com.telsaria.taxi.mobile.driver.db.entity

import com.telsaria.taxi.mobile.driver.db.data.base.UuidEntity
import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType
import java.io.Serializable
import java.util.UUID

class ChatMessageTemplateEntity(

    override var id: UUID,

    val text: String,

    val type: ChatMessageType

) : UuidEntity(), Serializable {

    companion object {
        const val TABLE_NAME = "CHAT_MESSAGE_TEMPLATE"
    }
}
