/*
 * Turns the UiState StateFlow into a cold flow of messagesFlow values; each collect subscribes
 * separately and never completes on its own.
 */
package app.chat.messages

import app.chat.state.ChatMessagesViewModel
import app.chat.state.ChatState
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class MappedStateFlow(
    private val flow: StateFlow<ChatMessagesViewModel.UiState>
) : Flow<Flow<PagingData<ChatState>>> {
    override suspend fun collect(collector: FlowCollector<Flow<PagingData<ChatState>>>) {
        // The current state is delivered first.
        flow.collect(MappedStateCollector(collector))
    }
}
