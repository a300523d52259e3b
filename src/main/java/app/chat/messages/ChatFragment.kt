/*
 * A chat screen that starts four collectors on the view model's uiState in the view lifecycle
 * scope, each reacting to one part of the state. One hands the display string to a handler, one
 * clears the input box on a clear event and writes the flag back to false, and two follow edit
 * layout visibility. When the edit layout appears, those two apply insets to it and pad the
 * recycler. Below API 30 they also register a global layout listener that sizes the root view from
 * the visible window frame. The lifecycleCallback field and KeyboardState carry state between
 * these steps and across layout passes.
 */
package app.chat.messages

import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.state.ChatMessagesViewModel
import app.common.BuildVersionUtils
import app.common.KeyboardState
import app.common.getBottomInsets
import app.ui.inset.ViewUtils
import app.ui.list.BaseRecyclerFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class ChatFragment : BaseRecyclerFragment() {

    /**
     * Holds the currently registered layout listener, so the old one can be removed before a new
     * one is added.
     */
    private var lifecycleCallback: ViewTreeObserver.OnGlobalLayoutListener? = null

    private val binding: FragmentChatEditLayoutBinding by viewBinding(FragmentChatEditLayoutBinding::bind)

    private val viewModel: ChatMessagesViewModel by viewModel()

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Handle UI state updates and side effects
        viewLifecycleOwner.lifecycleScope.launch { ChatStateCollector(this@ChatFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { ChatInputStateCollector(this@ChatFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { VisibilityStateCollector(this@ChatFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { RecyclerPaddingCollector(this@ChatFragment).collect() }
    }

    private class ChatStateCollector(private val fragment: ChatFragment) {
        suspend fun collect() {
            // With collectLatest, a new string cancels the handler still running for the previous
            // one.
            fragment.viewModel.uiState.map { it.displayString }
                .collectLatest(ChatStringHandler(fragment))
        }
    }

    private class ChatInputStateCollector(private val fragment: ChatFragment) {
        suspend fun collect() {
            // Only true events pass the filter, and the action itself writes false back.
            fragment.viewModel.uiState.map { it.editMessageClearEvent }.filter { it }
                .collectLatest { ClearInputAction(fragment)() }
        }
    }

    private class ClearInputAction(private val fragment: ChatFragment) {
        suspend operator fun invoke() {
            fragment.binding.etChatInput.text?.clear()
            // Resets the event flag in the mutable state; otherwise the state keeps it set and
            // later emissions map to true again.
            fragment.viewModel._uiState.updateAndGet {
                it.copy(
                    editMessageClearEvent = false
                )
            }
        }
    }

    private class VisibilityStateCollector(private val fragment: ChatFragment) {
        suspend fun collect() {
            // distinctUntilChanged makes only real visibility changes re-apply insets and
            // re-register the listener, not every state emission.
            fragment.viewModel.uiState.map { it.editLayoutVisible }.distinctUntilChanged()
                .collectLatest(ViewVisibilityUpdater(fragment)::update)
        }
    }

    private class ViewVisibilityUpdater(private val fragment: ChatFragment) {
        suspend fun update(visible: Boolean) {
            fragment.binding.editLayout.visibility =
                if (visible) View.VISIBLE else View.GONE
            // Hiding only sets GONE; insets and any registered listener stay as they are.
            if (visible) {
                if (BuildVersionUtils.isApi30OrAbove()) {
                    ViewUtils.applyInsets(fragment.binding.editLayout)
                } else {
                    ViewUtils.applyLegacyInsets(fragment.binding.editLayout)
                    // Removing the previous listener first keeps at most one registered, even when
                    // the layout is shown repeatedly.
                    fragment.lifecycleCallback?.let {
                        fragment.requireView().viewTreeObserver.removeOnGlobalLayoutListener(it)
                    }
                    fragment.lifecycleCallback = KeyboardLayoutListener(
                        fragment, fragment
                    )
                    fragment.lifecycleCallback?.let {
                        fragment.requireView().viewTreeObserver.addOnGlobalLayoutListener(it)
                    }
                }
            }
        }
    }

    private class KeyboardLayoutListener(
        private val host: Fragment, private val fragment: ChatFragment
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The shared Rect is reused and filled in place on each layout pass.
            val r = KeyboardState.visibleFrame
            val decorView = host.activity?.window?.decorView ?: return
            decorView.getWindowVisibleDisplayFrame(r)
            // Frame height plus bottom insets becomes the root height; for example, a 1600 px
            // frame plus a 48 px inset gives 1648.
            val keyboardHeight = r.height() + host.getBottomInsets()
            // Resizes only on a changed height with a laid-out frame (bottom above 0). It notes
            // the last fully visible item first and scrolls back to it, so the resize does not
            // move the list.
            if (KeyboardState.keyboardHeight != keyboardHeight && r.bottom > 0) {
                val layoutManager =
                    fragment.recyclerBinding.recyclerView.layoutManager as LinearLayoutManager
                val last = layoutManager.findLastCompletelyVisibleItemPosition()
                host.view?.layoutParams?.height = keyboardHeight
                host.view?.requestLayout()
                fragment.recyclerBinding.recyclerView.scrollToPosition(last)
            }
            // The height is stored on every pass, so the next comparison uses the latest
            // measurement.
            KeyboardState.keyboardHeight = keyboardHeight
        }
    }

    private class RecyclerPaddingCollector(private val fragment: ChatFragment) {
        suspend fun collect() {
            fragment.viewModel.uiState.map { it.editLayoutVisible }.distinctUntilChanged()
                .collectLatest { editLayoutVisible ->
                    if (editLayoutVisible) {
                        // On API 30 and above, placeholder views also get insets; the legacy path
                        // pads only the recycler. clipToPadding false lets items draw into the
                        // padded area.
                        if (BuildVersionUtils.isApi30OrAbove()) {
                            fragment.secondaryPlaceholderView?.let {
                                ViewUtils.applyPlaceholderInsets(
                                    it
                                )
                            }
                            fragment.placeholderView?.let { ViewUtils.applyPlaceholderInsets(it) }
                            fragment.recyclerBinding.recyclerView.apply {
                                ViewUtils.applyInsets(this)
                                clipToPadding = false
                            }
                        } else {
                            fragment.recyclerBinding.recyclerView.apply {
                                ViewUtils.applyLegacyInsets(this)
                                clipToPadding = false
                            }
                        }
                    }
                }
        }
    }
}
