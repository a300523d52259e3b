package app.chat.messages

import app.chat.state.ChatMessagesViewModel
import app.chat.state.ChatState
import c5.i2_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Maps each UiState to its messagesFlow. Collection never ends on its own, because a StateFlow
 * never completes.
 */
class MappedStateFlow(
    private val flow: StateFlow<ChatMessagesViewModel.UiState>
) : Flow<Flow<i2_2<ChatState>>> {
    override suspend fun collect(collector: FlowCollector<Flow<i2_2<ChatState>>>) {
        flow.collect(MappedStateCollector(collector))
    }
}
