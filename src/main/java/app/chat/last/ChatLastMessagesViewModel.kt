/*
 * Turns a search text, seeded once from saved state, into a flow of paged last chat messages, and
 * rebuilds the pager whenever searchText emits a new value.
 */
package app.chat.last

import androidx.lifecycle.SavedStateHandle
import app.viewmodel.BaseViewModel
import androidx.paging.PagingData
import com.telsaria.taxi.mobile.driver.db.data.LastChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transformLatest

class ChatLastMessagesViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val savedState = savedStateHandle

    /**
     * Reads the saved state on every access, and is null when nothing is stored under this key.
     */
    val _searchText: String? get () = savedState.get<String>("SEARCH_TEXT_STATE")

    val searchText = MutableStateFlow(_searchText)

    /**
     * transformLatest cancels paging for the previous text as soon as a new text arrives.
     */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    val lastChatMessages: Flow<PagingData<LastChatMessage>> =
        searchText.transformLatest { SearchTextFlatMapCoroutine().invoke(this,it) }

}
