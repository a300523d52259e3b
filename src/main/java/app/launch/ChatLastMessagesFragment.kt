/*
 * Shows a paged list of chats with their latest message, plus a search toolbar and a controller
 * row. The view model's lastChatMessages flow is mapped so each controller message is stored on
 * the adapter. When the search is blank, controller rows are swapped for one header and the result
 * is submitted to ChatRoomsAdapter. A second coroutine watches the adapter's load states and
 * switches the base class between loading, error, empty and list views. The query lives in the
 * view model's searchText, which the toolbar writes through search.
 */
package app.launch

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.TerminalSeparatorType
import androidx.paging.filter
import androidx.paging.insertHeaderItem
import androidx.paging.map
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.chat.last.ChatLastMessagesViewModel
import app.chat.ui.ChatRoomsAdapter
import app.common.getFragmentColor
import app.settings4.SettingsMapKt.getSettingsMap as viewModelImplementations
import logging.Logger
import app.ui.inset.applyInsets
import app.ui.list.BaseRecyclerFragment
import com.telsaria.taxi.mobile.driver.db.data.LastChatMessage
import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity
import com.telsaria.taxi.mobile.driver.databinding.FragmentChatRoomsBinding
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class ChatLastMessagesFragment : BaseRecyclerFragment() {

    /**
     * Scoped to this fragment, so searchText and the paged flow outlive view recreation while the
     * fragment stays alive.
     */
    private val chatViewModel: ChatLastMessagesViewModel by viewModels()

    // The injector may register another implementation for the requested view model class.
    @Suppress("UNCHECKED_CAST")
    val activityViewModel: Lazy<MainActivityViewModel> = createViewModelLazy(
        (viewModelImplementations()[MainActivityViewModel::class]
            ?: MainActivityViewModel::class) as KClass<MainActivityViewModel>,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    val binding by LifecycleViewBindingDelegate(FragmentViewBinder(FragmentChatRoomsBinding::class.java)::bind)

    override fun getLayoutResId(): Int = R.layout.fragment__chat_rooms

    /**
     * The click handler gets this fragment so clicks on rows can act through it.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> = ChatRoomsAdapter(ChatMessageClickHandler(this))

    /**
     * Empty on purpose, so the base class adds no default decoration to this list.
     */
    override fun addDefaultDecoration(recyclerView: RecyclerView) {
        // do nothing.
    }

    override fun getPlaceholderView(layout: ConstraintLayout): View {
        return createPlaceholderFromStringRes(
            R.drawable.ic_passenger_chat_empty,
            getFragmentColor(R.color.recycler_empty_layout_text_color),
            R.string.chatRoomsFragment_empty
        )
    }

    override fun getSecondaryPlaceholderView(layout: ConstraintLayout): View {
        // The cast is nullable, so the retry button does nothing when no adapter is set.
        return createRetryPlaceholder { (adapter as ChatRoomsAdapter?)?.retry() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScrollIndicators()

        recyclerBinding.recyclerView.applyInsets()
        // With clipping off, rows draw into the recycler's padding instead of being cut at the
        // padding edge.
        recyclerBinding.recyclerView.clipToPadding = false

        binding.toolbar.run {
            // Prefills the toolbar from the view model so a query typed before the view was
            // recreated is shown again.
            setQueryText(chatViewModel.searchText.value)
            onSearchClosed = ::closeSearch
            onQueryChanged = ::search
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // submitData suspends while a PagingData is active, so collectLatest cancels the
                // old submission when the view model emits new data.
                chatViewModel.lastChatMessages.collectLatest {
                    Logger.w("on adapter data update ${chatViewModel.searchText}")

                    val data = it.map {
                        // Controller messages are only copied to the adapter here; the row itself
                        // passes on unchanged, and with no adapter nothing is stored.
                        if (it.chatMessage.type == ChatMessageType.CONTROLLER) {
                            val chatAdapter = adapter as ChatRoomsAdapter?
                            if (chatAdapter != null) {
                                // Skips the redraw when the id and unread count both match the
                                // stored message. For example, stored id 5 with 2 unread and
                                // incoming id 5 with 3 unread fails this test, so the new message
                                // is stored and position 0 is notified.
                                if (chatAdapter.controllerMessage?.chatMessage?.id == it.chatMessage?.id &&
                                    chatAdapter.controllerMessage?.notReadCount == it.notReadCount
                                ) {
                                    return@map it
                                }
                                chatAdapter.controllerMessage = it
                                // Position 0 is refreshed because that is where the controller row
                                // sits while the search is blank.
                                chatAdapter.notifyItemChanged(0)
                                return@map it
                            }
                        }
                        it
                    }.let {
                        // With blank search, controller messages are dropped from the paged rows
                        // and one placeholder header is added once the stored chats are loaded,
                        // so the controller's row shows with no passenger chat too (an empty list
                        // gets no header until both ends are complete in one event, which the
                        // server's answer never gives). While searching, controller messages stay
                        // in the list as ordinary rows and no header is added.
                        if (chatViewModel.searchText.value.isNullOrBlank()) {
                            it
                                .filter { it.chatMessage.type != ChatMessageType.CONTROLLER }
                                .insertHeaderItem(
                                    TerminalSeparatorType.SOURCE_COMPLETE,
                                    LastChatMessage(ChatMessageEntity.getEmptyControllerMessage(), 0)
                                )
                        } else {
                            it
                        }
                    }
                    (adapter as ChatRoomsAdapter?)?.submitData(data)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                (adapter as ChatRoomsAdapter?)?.loadStateFlow?.collectLatest { loadStates ->
                    Logger.w("adapter:refresh list state update. load state ${loadStates.refresh}")
                    // Only the refresh state picks the placeholder; append and prepend errors are
                    // not shown here.
                    when (loadStates.refresh) {
                        is LoadState.Loading -> {
                            // first load or retry
                            val chatAdapter = adapter as ChatRoomsAdapter?
                            if (chatAdapter != null && chatAdapter.itemCount == 0) {
                                // The spinner shows only when nothing is listed yet, so a refresh
                                // over existing rows keeps them visible.
                                showLoadingState()
                            }
                        }
                        is LoadState.Error -> {
                            showErrorState()
                        }
                        is LoadState.NotLoading -> {
                            // With a blank search, the header counts in itemCount once inserted,
                            // so the empty placeholder mainly appears for a search with no
                            // results.
                            val chatAdapter = adapter as ChatRoomsAdapter?
                            if (chatAdapter != null && chatAdapter.itemCount == 0 &&
                                loadStates.append.endOfPaginationReached
                            ) {
                                // Empty needs both zero items and the end of appends, so a list
                                // still paging in is never called empty.
                                showEmptyState(null)
                            } else {
                                showListState()
                            }
                        }
                    }
                }
            }
        }
    }

    /** A blank query shows every chat again. */
    private fun search(text: CharSequence?) {
        // Null or whitespace-only text is stored as null. For example, "  " becomes null and the
        // full list returns.
        chatViewModel.searchText.value = text?.toString()?.takeIf { it.isNotBlank() }
    }

    /**
     * Closing the search clears the query the same way a blank entry does.
     */
    private fun closeSearch() = search(null)
}
