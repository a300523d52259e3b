/*
 * Runs ChatBooleanHandler once per change of sendingMessageProgress, starting with the current
 * state's value.
 */
package app.chat.messages

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Observes sendingMessageProgress state and handles each distinct value.
 */
class ChatBooleanObserver(
    private val fragment: ChatFragment
) {
    suspend fun run() {
        // Never returns on its own: the StateFlow never completes, so only cancellation ends it.
        BooleanStateFlow(fragment.viewModel.uiState)
            .distinctUntilChanged()
            .collectLatest { sendingMessageProgress ->
                ChatBooleanHandler(fragment, sendingMessageProgress).run()
            }
    }
}
