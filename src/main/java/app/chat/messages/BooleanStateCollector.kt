/*
 * Wraps a Boolean collector so it can receive UiState values, forwarding only
 * sendingMessageProgress, one per state.
 */
package app.chat.messages

import app.chat.state.ChatMessagesViewModel
import kotlinx.coroutines.flow.FlowCollector

class BooleanStateCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ChatMessagesViewModel.UiState> {
    override suspend fun emit(uiState: ChatMessagesViewModel.UiState) {
        collector.emit(uiState.sendingMessageProgress)
    }
}
