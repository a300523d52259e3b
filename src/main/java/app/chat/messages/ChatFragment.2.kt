/*
 * Binds the view model's UI state and the paging adapter's load states to the chat screen's views.
 * Each collector maps its source to the value it needs and uses collectLatest, so a newer value
 * cancels unfinished handling of an older one. Each suspend function keeps collecting until
 * cancelled or its flow ends, so each needs its own coroutine.
 */
package app.chat.messages

import android.view.View
import androidx.paging.LoadState
import app.chat.ChatMessagesAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

open class ChatFragment : BaseFragment() {

    protected open suspend fun collectChatState() {
        getViewModel().uiState.map { it.enableRecyclerViewBottomPadding }.distinctUntilChanged()
            .collectLatest {
                val size = resources.getDimension(R.dimen.list_item_margin_huge).toInt()
                var paddingBottom = 0

                if (it) {
                    // Integer math gives 1.5 times the margin, so a 16 px margin yields 16 + 8 =
                    // 24 px; when disabled the padding goes back to 0.
                    paddingBottom += size + size / 2
                }

                ViewUtils.setPaddingBottom(binding.messagesListRecyclerView, paddingBottom)
            }
    }

    protected open suspend fun collectEnterBoxVisibility() {
        getViewModel().uiState.map { it.editMessageVisible }.distinctUntilChanged()
            .collectLatest {
                // The edit text and its background are toggled together, and GONE also frees their
                // layout space.
                this.binding.enterMessageEditText.visibility =
                    if (it) View.VISIBLE else View.GONE
                this.binding.enterMessageBoxBgView.visibility =
                    if (it) View.VISIBLE else View.GONE
            }
    }

    protected open suspend fun collectLoadStates() {
        (this.adapter as ChatMessagesAdapter?)?.loadStateFlow
            ?.collectLatest { loadState ->

                CCLog.logWarning("adapter:refresh list state update. load state " + loadState.refresh)

                when (loadState.refresh) {
                    is LoadState.Loading -> {
                        val adapter = (this.adapter as ChatMessagesAdapter?)

                        // A refresh over existing items keeps the list visible instead of the
                        // loading view.
                        if (adapter != null && adapter.itemCount == 0) {
                            showLoadingState()
                        }
                    }

                    is LoadState.Error -> {
                        // The message may be null and is passed to showError as is.
                        val error =
                            (loadState.refresh as? LoadState.Error)?.error?.message
                        showError(error, true)
                    }

                    is LoadState.NotLoading -> {
                        val adapter = (this.adapter as ChatMessagesAdapter?)

                        // The empty state needs zero items and no further pages to append; any
                        // other case shows the list.
                        if (adapter != null && adapter.itemCount == 0 && loadState.append.endOfPaginationReached) {
                            showEmptyState(null)
                        } else {
                            showListState()
                        }
                    }
                }
            }

    }
}
