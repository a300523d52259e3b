/*
 * Chat list entries, each holding either a Date or one ChatMessageEntity.
 */
package app.chat.state

import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity

import java.util.Date

sealed class ChatState {

    class DateItem(val date: Date) : ChatState()
    class MessageItem(val message: ChatMessageEntity) : ChatState()
}
