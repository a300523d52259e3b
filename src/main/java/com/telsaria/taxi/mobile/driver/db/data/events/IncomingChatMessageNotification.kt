/*
 * Notification for an incoming chat message. It is always enabled and starts with auto-dismiss off
 * regardless of notification settings, its message is the raw chat text, and every instance shares
 * one filter key. isController and isPassenger report a sender kind only when the message has an
 * owner id.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.ComponentHolder

class IncomingChatMessageNotification(
    val chatMessage: ChatMessageEntity
) : AppNotification() {

    override val type = LocalNotificationSoundSettings.Type.DRIVER_CHAT

    override val message: String
        get() = chatMessage.text

    override val title: String
        get() = ComponentHolder.getContext().getString(R.string.appEventDialog_chat_title)

    override val enabled = true

    override var autoDismiss = false
        private set

    /**
     * This is false whenever ownerId is null, whatever the message type says.
     */
    val isController: Boolean
        get() = chatMessage.ownerId != null && chatMessage.type.isController

    val isPassenger: Boolean
        get() = chatMessage.ownerId != null && chatMessage.type.isPassenger

    override val filterKey = ChatFilterKey

    object ChatFilterKey : AppNotification.FilterKey
}
