/*
 * Exposes anyError from the UiState StateFlow as a cold Flow that does not drop repeats, so an
 * unchanged error is emitted again when another field changes.
 */
package app.chat.messages

import app.chat.state.ChatMessagesViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class StringStateFlow(
    private val flow: StateFlow<ChatMessagesViewModel.UiState>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(StringStateCollector(collector))
    }
}
