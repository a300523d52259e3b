/*
 * Wraps a nullable String collector so it can receive UiState values, forwarding each state's
 * anyError, null included.
 */
package app.chat.messages

import app.chat.state.ChatMessagesViewModel
import kotlinx.coroutines.flow.FlowCollector

class StringStateCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<ChatMessagesViewModel.UiState> {
    override suspend fun emit(uiState: ChatMessagesViewModel.UiState) {
        collector.emit(uiState.anyError)
    }
}
