package app.paging

import androidx.paging.PagingSource
import app.core.AppPrefs
import app.repository.BaseRepository
import app.repository.ChatSyncRepository
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity
import java.util.UUID

/**
 * The stored controller chat of the signed-in driver, oldest first; with a non-blank [query] only
 * the messages whose text contains it. [repository] fills the table, the source only reads it.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ChatMessagesPagingSource(query: String?, repository: ChatSyncRepository): PagingSource<Int, ChatMessageEntity> {
    val driverId = AppPrefs.preferences.getString("DRIVER_ID", null)
        ?.takeIf { it.isNotBlank() }
        ?.let { UUID.fromString(it) }
    val dao = BaseRepository.database.chatMessageDao()
    return if (query.isNullOrBlank()) dao.getControllerMessages(driverId) else dao.searchControllerMessages(driverId, query)
}
