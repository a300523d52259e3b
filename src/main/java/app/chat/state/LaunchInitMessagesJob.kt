/*
 * Keeps the UI state's anyError field in step with the view model's connection and transient error
 * flows. run merges both through CombinedTitleFlow and passes each merged value to TitleCollector,
 * which writes it into mutableUiState; run stays suspended while collecting.
 */
package app.chat.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

class LaunchInitMessagesJob(
    private val viewModel: ChatMessagesViewModel
) {

    suspend fun run() {
        CombinedTitleFlow(
            arrayOf(
                viewModel.connectionError,
                viewModel.transientError
            )
        ).collectLatest(TitleCollector(viewModel)::emit)
    }

    private class CombinedTitleFlow(
        private val flows: Array<Flow<String?>>
    ) : Flow<String?> {

        /**
         * combine emits only once every flow in the array has emitted, and the lambda reads
         * indices 0 and 1, so the array needs at least two flows; a null connection error with
         * transient "Timeout" gives "Timeout".
         */
        override suspend fun collect(collector: FlowCollector<String?>) {
            // The first non-null error wins
            combine(*flows) { value ->
                value[0] ?: value[1]
            }.collect(collector)
        }
    }

    private class TitleCollector(
        private val viewModel: ChatMessagesViewModel
    ) {
        suspend fun emit(title: String?) {
            viewModel.mutableUiState.update { it.copy(anyError = title) }
        }
    }

}
