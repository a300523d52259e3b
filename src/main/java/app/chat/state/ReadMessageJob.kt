/*
 * Marks one chat message as read and then dismisses the notification group for that message's
 * chat.
 */
package app.chat.state

import app.core.CoordinatorHolder
import app.repository.ChatSyncRepositoryHolder
import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity

class ReadMessageJob(
    private val entity: ChatMessageEntity
) {
    suspend fun run() {
        ChatSyncRepositoryHolder.getChatSyncRepository().markChatMessageRead(entity)
        // The group key is made from the entity's driver, owner and chat ids. This runs only if
        // marking the message read did not throw.
        CoordinatorHolder.coordinator().dismissGroup(
            AppNotification.GroupKey.Chat(
                driverId = entity.driverId,
                ownerId = entity.ownerId,
                chatId = entity.chatId
            )
        )
    }
}
