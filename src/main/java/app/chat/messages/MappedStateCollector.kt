/*
 * Wraps a collector of paging-data flows so it can receive UiState values, forwarding each state's
 * messagesFlow itself, not its contents.
 */
package app.chat.messages

import app.chat.state.ChatMessagesViewModel
import app.chat.state.ChatState
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedStateCollector(
    private val collector: FlowCollector<Flow<PagingData<ChatState>>>
) : FlowCollector<ChatMessagesViewModel.UiState> {
    override suspend fun emit(uiState: ChatMessagesViewModel.UiState) {
        collector.emit(uiState.messagesFlow)
    }
}
