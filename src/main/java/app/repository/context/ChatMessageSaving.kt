package app.repository.context

import app.repository.BaseRepository
import app.repository.ChatSyncRepository
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity

/**
 * Stores a chat message that arrived with the server's instructions.
 */
suspend fun ChatSyncRepository.saveNewMessage(message: ChatMessageEntity) {
    BaseRepository.database.chatMessageDao().insert(message)
}
