/*
 * Builds a Pager for one search text and forwards its paging data to the given collector. The
 * search text is used only by the paging source factory.
 */
package app.chat.last

import app.paging.ChatMessagesRemoteMediator
import app.repository.ChatSyncRepository
import app.repository.ChatSyncRepositoryHolder
import app.repository.DriverLookupFunction
import app.repository.BaseRepository
import androidx.paging.PagingSource

import androidx.paging.PagingConfig
import androidx.paging.Pager
import androidx.paging.PagingData
import com.telsaria.taxi.mobile.driver.db.data.LastChatMessage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SearchTextFlatMapCoroutine(){
    suspend operator fun invoke(collector: FlowCollector<PagingData<LastChatMessage>>,it: String?){
        val repository = ChatSyncRepositoryHolder.getChatSyncRepository()
        // Page size 20, with a prefetch distance of 50 items.
        val PAGING_CONFIG = PagingConfig(
            20, 50
        )



        val REMOTE_MEDIATOR = ChatMessagesRemoteMediator<LastChatMessage>(
            BaseRepository.api.chatApi.value,
            BaseRepository.database,
            repository.createLastUpdateRequest()
        )


        // There is no initial key. The remote mediator gets the chat API, the database and a
        // last-update request, while DriverLookupFunction supplies the paging sources.
        val out = Pager(
            PAGING_CONFIG,
            null,
            REMOTE_MEDIATOR,
            DriverLookupFunction(it,repository) as () -> PagingSource<Int, LastChatMessage>
        )
        // Suspends until the pager flow ends or the collecting coroutine is cancelled.
        collector.emitAll(out.flow)
    }
}
