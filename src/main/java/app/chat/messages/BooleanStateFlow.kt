/*
 * Exposes sendingMessageProgress from the UiState StateFlow as a cold Boolean Flow, and each
 * collect subscribes through a new BooleanStateCollector.
 */
package app.chat.messages

import app.chat.state.ChatMessagesViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class BooleanStateFlow(
    private val flow: StateFlow<ChatMessagesViewModel.UiState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Suspends until cancelled, because a StateFlow never completes.
        flow.collect(BooleanStateCollector(collector))
    }
}
