/*
 * Sends one text message through the view model and sets the progress, clear and error fields of
 * the UI state around the send.
 */
package app.chat.state

import app.error.AppException
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import providers.ComponentHolder

class SendMessageTextJob(
    private val viewModel: ChatMessagesViewModel,
    private val text: String
) {

    suspend fun run() {

        try {
            viewModel.mutableUiState.update { it.copy(sendingMessageProgress = true) }
            viewModel.sendMessage(text)
            // Set only after sendMessage returns without throwing, so a failed send does not
            // request clearing the edit field.
            viewModel.mutableUiState.update { it.copy(editMessageClearEvent = true) }
        } catch (e: AppException) {
            viewModel.transientError.value = ComponentHolder.component.getString(
                R.string.networkError
            )
        } catch (e: Exception) {
            // Rethrown so that coroutine cancellation is not shown to the user as a transient
            // error.
            if (e is CancellationException) throw e
            viewModel.transientError.value = e.message ?: e.toString()
        } finally {
            // Runs after success, failure or cancellation, so the progress indicator is always
            // reset.
            viewModel.mutableUiState.update { it.copy(sendingMessageProgress = false) }
        }
    }
}
