/*
 * Keeps the toolbar title equal to the name in the view model's UI state, setting it only when
 * that name changes.
 */
package app.chat.messages

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class TitleObserver(private val fragment: ChatFragment) {

    suspend fun observe() {
        fragment.viewModel.uiState
            .map { it.name }
            .distinctUntilChanged()
            .collectLatest { title ->
                fragment.binding.toolbar.setTitle(title)
            }
    }
}
