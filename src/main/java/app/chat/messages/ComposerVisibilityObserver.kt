/*
 * Shows or hides the message editing layout so it follows the send-message-button visibility flag
 * in the view model's UI state.
 */
package app.chat.messages

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ComposerVisibilityObserver(private val fragment: ChatFragment) {

    suspend fun observe() {
        // distinctUntilChanged lets show or hide run only when the flag actually flips, and
        // collectLatest cancels a pending call when a newer value comes in.
        fragment.viewModel.uiState
            .map { it.sendMessageButtonVisible }
            .distinctUntilChanged()
            .collectLatest { visible ->
                if (visible) {
                    fragment.binding.editMessageLayout.show(null, true)
                } else {
                    fragment.binding.editMessageLayout.hide(null, true)
                }
            }
    }
}
