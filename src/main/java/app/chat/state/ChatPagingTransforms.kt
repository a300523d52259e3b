package app.chat.state

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import app.util.DateUtils
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Each stored message as a chat row. */
fun Flow<PagingData<ChatMessageEntity>>.toSetMeterDataActionWithSeparators(): Flow<PagingData<ChatState.MessageItem>> =
    map { data -> data.map { ChatState.MessageItem(it) } }

/** Every page set through [transform]. */
fun <T : Any, R : Any> Flow<PagingData<T>>.toSetMeterDataActionWithMapping(transform: (PagingData<T>) -> PagingData<R>): Flow<PagingData<R>> =
    map(transform)

/** A date row before the first message of each day. */
fun PagingData<ChatState.MessageItem>.prependOldItems(): PagingData<ChatState> =
    insertSeparators { before: ChatState.MessageItem?, after: ChatState.MessageItem? ->
        if (after != null && (before == null || !DateUtils.isSameDay(before.message.date, after.message.date))) {
            ChatState.DateItem(after.message.date)
        } else null
    }
