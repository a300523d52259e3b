/*
 * Saves a batch of chat messages through the chat message DAO with a single insertAll call.
 */
package app.paging

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity

class ChatControllerMessagesPruneCoroutine(
    private val messages: ArrayList<ChatMessageEntity>
) {

    // Inserts only messages whose ids are not stored yet
    suspend operator fun invoke(database: AppDatabase) {
        val ids = database.chatMessageDao().allIds
        // This drops only ids already stored, not duplicates within the batch; insertAll still
        // runs even when the list left is empty.
        val targetList = messages.filterNotTo(arrayListOf()) { it.id in ids }
        database.chatMessageDao().insertAll(targetList)
    }
}
