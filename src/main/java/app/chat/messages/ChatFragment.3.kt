/*
 * Provides the base chat screen that subclasses complete by supplying the view model. It shows
 * messages in a bottom-stacked list and ties the view model's flows to the toolbar, input field,
 * send button, templates button, error banner and main-activity badge. All flows are collected
 * from the view lifecycle scope, so the collectors stop when the view is destroyed. An adapter
 * observer, registered from onStart to onStop, scrolls the list whenever items are inserted. A
 * template picked in the templates dialog returns through a fragment result and reaches the input
 * field as the view model's selectedTemplate text.
 */
package app.chat.messages

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.ResumeListener
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.chat.ChatMessagesAdapter
import app.chat.state.ChatState
import app.chat.state.ChatMessagesViewModel
import app.common.BuildVersionUtils
import app.common.KeyboardLayoutListener
import app.common.addGlobalLayoutListener
import app.common.getMainActivity
import app.common.launchWithFilter
import app.common.removeGlobalLayoutListener
import app.common.setWindowFocus
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import app.core.showDialog
import app.events.vm.AppEventsViewModel
import app.ui.list.BaseRecyclerFragment
import app.ui.list.DebouncedClickListener as OnSingleClickListener
import chat.templates.ChatTemplatesDialog
import com.telsaria.taxi.mobile.driver.databinding.FragmentChatBinding
import com.telsaria.taxi.mobile.driver.db.data.events.IncomingChatMessageNotification
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

abstract class ChatFragment : BaseRecyclerFragment(), ResumeListener {

    /**
     * Bound to the fragment's view by the delegate and read only from view callbacks and
     * view-lifecycle coroutines in this class.
     */
    val binding: FragmentChatBinding by LifecycleViewBindingDelegate(
        viewBinder = FragmentViewBinder(FragmentChatBinding::class.java)::bind
    )

    /**
     * Only used at the end of onViewCreated, passed to launchWithFilter with the incoming chat
     * message filter key.
     */
    private val appEventsViewModel: AppEventsViewModel by extActivityViewModels()

    /**
     * Supplied by the subclass; every state flow, refresh and send action in this class goes
     * through it.
     */
    abstract val viewModel: ChatMessagesViewModel

    /**
     * Stays null on API 30 and above; onStart attaches it only if it is already set, and onStop
     * detaches it.
     */
    private var lifecycleCallback: KeyboardLayoutListener? = null

    // Scrolls to the first unread incoming message, or to the last item if there is none
    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        // Ignores positionStart and itemCount and rescans the whole adapter on every insert; with
        // 5 items and an unread incoming message at index 2 it scrolls to 2, otherwise to index 4.
        override fun onItemRangeInserted(
            positionStart: Int,
            itemCount: Int
        ) {
            val firstUnread = (adapter as? ChatMessagesAdapter)?.let { messagesAdapter ->
                (0 until messagesAdapter.itemCount).firstOrNull { index ->
                    (messagesAdapter.peek(index) as? ChatState.MessageItem)?.message?.run { !read && incoming } == true
                }
            }

            (firstUnread ?: (adapter as? ChatMessagesAdapter)?.itemCount?.minus(1))
                ?.let { position -> recyclerBinding.recyclerView.scrollToPosition(position) }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment__chat

    /**
     * The list adapter must be a ChatMessagesAdapter, or the scroll observer and the read listener
     * do nothing.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> {
        return ChatMessagesAdapter()
    }

    /**
     * Tapping the empty-chat placeholder reloads messages.
     */
    override fun getPlaceholderView(layout: ConstraintLayout): View {
        return createPlaceholderView(
            image = R.drawable.ic_hamburger_menu_chat,
            message = getString(R.string.chatFragment_emptyMessage)
        ) {
            viewModel.refreshMessages()
        }
    }

    override fun getSecondaryPlaceholderView(layout: ConstraintLayout): View {
        // Its retry action is the same refresh as the error banner's retry button.
        return createRetryPlaceholder { viewModel.refreshMessages() }
    }

    /**
     * Left empty so the chat list gets no default item decoration.
     */
    override fun addDefaultDecoration(recyclerView: RecyclerView) {
    }

    override fun createLayoutManager(): LinearLayoutManager {
        // stackFromEnd fills the list from the bottom, so a short conversation sits next to the
        // input field.
        return LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
    }

    /**
     * The text is set even when the banner is hidden; a null text falls back to the generic
     * network error string.
     */
    fun showError(text: String?, show: Boolean) {
        with(binding) {
            errorNotificationLayout.isVisible = show
            errorNotificationMessageTextView.text =
                text ?: getString(R.string.networkError)
        }
    }

    override fun onStart() {
        super.onStart()
        lifecycleCallback?.let {
            addGlobalLayoutListener(it)
        }
        // Paired with the unregister call in onStop, so insert scrolling only happens while the
        // fragment is started.
        adapter?.registerAdapterDataObserver(adapterObserver)
    }

    override fun onStop() {
        super.onStop()
        lifecycleCallback?.let {
            removeGlobalLayoutListener(it)
        }

        adapter?.unregisterAdapterDataObserver(adapterObserver)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupScrollIndicators()
        // The banner starts hidden until transientError emits a non-null value.
        showError(null, false)
        binding.errorNotificationRetryButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                viewModel.refreshMessages()
            }
        })
        // Hidden at first; the templatesFloatingButtonVisible collector below shows it when the
        // state allows.
        binding.templatesFloatingButton.hide()
        binding.templatesFloatingButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                binding.templatesFloatingButton.setWindowFocus(8)
                // The template type is read at click time, and the request key must match the one
                // used by setFragmentResultListener below.
                val templatesType = viewModel.templatesType
                val dialog = ChatTemplatesDialog().apply {
                    arguments = bundleOf(
                        "ARG_TEMPLATES_TYPE" to templatesType,
                        "ARG_REQUEST_KEY" to "MESSAGE_TEMPLATE_REQUEST_KEY"
                    )
                }
                showDialog(dialog)
            }
        })
        with(binding) {
            // The back arrow leaves the chat as the device's back does; query text and search mode
            // are driven from uiState instead.
            toolbar.onSearchClosed = ::onBackPressed
            toolbar.onQueryChanged = {}
        }
        // Each uiState collector maps one field and applies distinctUntilChanged, so a view is
        // only touched when its own field changes.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.uiState
                    .map { it.searchText }
                    .distinctUntilChanged()
                    .collectLatest { query -> binding.toolbar.setQueryText(query) }
            }
            launch { ChatStateObserver2(this@ChatFragment).run() }
            launch { viewModel.transientError.collectLatest { error -> showError(error, error != null) } }
            launch {
                viewModel.uiState
                    .map { it.chatEnabled }
                    .distinctUntilChanged()
                    .collectLatest { binding.enterMessageEditText.isEnabled = it }
            }
            launch {
                viewModel.uiState
                    .map { it.chatEnabled }
                    .distinctUntilChanged()
                    .collectLatest { binding.sendButton.isEnabled = it }
            }
            launch {
                viewModel.uiState
                    .map { it.name }
                    .distinctUntilChanged()
                    .collectLatest { binding.toolbar.setTitle(it) }
            }
            // Runs once and only assigns the listener; it collects nothing.
            launch { if (!BuildVersionUtils.isApi30OrAbove()) lifecycleCallback = KeyboardLayoutListener(this@ChatFragment) }
            launch { viewModel.selectedTemplate.collectLatest { binding.enterMessageEditText.setText(it) } }
            launch {
                viewModel.uiState
                    .map { it.searchText != null }
                    .distinctUntilChanged()
                    .collectLatest { binding.toolbar.setSearchMode(it) }
            }
            launch {
                viewModel.uiState
                    .map { it.templatesFloatingButtonVisible }
                    .distinctUntilChanged()
                    .collectLatest { visible ->
                        if (visible) {
                            binding.templatesFloatingButton.show()
                        } else {
                            binding.templatesFloatingButton.hide()
                        }
                    }
            }
            // Every unread count emitted goes to the main activity's chat badge.
            launch { viewModel.unreadCount.collectLatest { getMainActivity().updateChatBadge(it) } }
            launch { ChatBooleanObserver(this@ChatFragment).run() }
        }

        (adapter as? ChatMessagesAdapter)?.onReadListener = { viewModel.markAsRead(it) }
        binding.sendButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                with(viewModel) {
                    // An empty input is ignored, but text made only of whitespace is still sent.
                    val text = binding.enterMessageEditText.text.toString()
                    if (text.isEmpty()) return

                    // Clearing the error makes the transientError collector hide the banner before
                    // the send starts.
                    transientError.value = null

                    // The input is not cleared here; it is cleared only when messageSent emits in
                    // the collector below.
                    launchInScope {
                        sendMessageText(text)
                    }
                }
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view lifecycle reaches CREATED again.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.messageSent.collect { binding.enterMessageEditText.text = null }
            }
        }
        // Receives the ChatTemplatesDialog result under the key passed in its arguments and hands
        // the whole bundle to the view model.
        setFragmentResultListener("MESSAGE_TEMPLATE_REQUEST_KEY") { _, result ->
            viewModel.onTemplateSelected(result)
        }
        // Runs last, after all the view bindings and collectors are set up.
        launchWithFilter(appEventsViewModel, IncomingChatMessageNotification.ChatFilterKey)
    }

    /** Back leaves the chat through the host's back navigation. */
    override fun onBackPressed() = navigateBack()

    /**
     * On resume, the input field gets focus and the main activity redraws its toolbar.
     */
    override fun onFragmentResumed() {
        binding.enterMessageEditText.setWindowFocus(8)
        getMainActivity().refreshToolbar()
    }

}
