package app.chat.messages

import app.chat.state.ChatMessagesViewModel
import app.chat.state.ChatState
import c5.i2_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedStateCollector(
    private val collector: FlowCollector<Flow<i2_2<ChatState>>>
) : FlowCollector<ChatMessagesViewModel.UiState> {
    /**
     * Emits the messages flow object, not its items. transformLatest flattens it downstream.
     */
    override suspend fun emit(uiState: ChatMessagesViewModel.UiState) {
        collector.emit(uiState.messagesFlow)
    }
}
