/*
 * Describes a chat message row keyed by UUID and dated, with its table name and a factory for a
 * blank, outgoing, unread controller message.
 */
package com.telsaria.taxi.mobile.driver.db.entity

import com.telsaria.taxi.mobile.driver.db.data.base.HasDate
import com.telsaria.taxi.mobile.driver.db.data.base.UuidEntity
import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType
import app.core.AppPrefs
import app.core.TimeSync
import unnamed.StringUtils
import java.io.Serializable
import java.util.Date
import java.util.UUID

class ChatMessageEntity(

    override val id: UUID,

    override val date: Date,

    val sender: String? = null,

    val text: String,

    val incoming: Boolean,

    val read: Boolean,

    val type: ChatMessageType,

    val chatId: UUID? = null,

    val ownerId: UUID? = null,

    val passengerName: String? = null,

    val driverId: UUID

) : UuidEntity(), HasDate, Serializable {

    companion object {
        const val TABLE_NAME = "CHAT_MESSAGE"

        /**
         * Uses a fresh id, the synced current time and a random ownerId. A missing or blank
         * DRIVER_ID preference becomes null, which the !! then turns into an exception, so call
         * this only once that preference holds a UUID string.
         */
        fun getEmptyControllerMessage() = ChatMessageEntity(
            UUID.randomUUID(),
            TimeSync.now(),
            type = ChatMessageType.CONTROLLER,
            ownerId = UUID.randomUUID(),
            text = "",
            incoming = false,
            read = false,
            passengerName = "Passenger #1",
            driverId = AppPrefs.preferences.getString("DRIVER_ID", null)?.let { if (StringUtils.isBlank(it)) null else UUID.fromString(it) }!!
        )
    }
}
