/*
 * Watches the fragment's view model UI state, reduces it to a pair of the prices and
 * composer-type-picker flags, and passes each new pair to a FlagVisibilityApplier for the
 * fragment.
 */
package app.chat.messages

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ChatStateObserver(private val fragment: ChatFragment) {

    suspend fun observe() {
        // Equal consecutive pairs are dropped, and collectLatest cancels an unfinished apply once
        // a newer pair arrives.
        fragment.viewModel.uiState
            .map { FlagPair(it.pricesVisible, it.showComposerTypePicker) }
            .distinctUntilChanged()
            .collectLatest(FlagVisibilityApplier(fragment))
    }
}
