/*
 * Handles screen-state updates for one of two dialogs, chosen by kind. Kind 0 drives the chat
 * templates list, and any other kind drives the price extras dialog. Each state switches the
 * progress bar or the list and empty-message views. In the templates case, a successful result
 * holding templates replaces the adapter's rows.
 */
package chat.templates

import android.view.View
import app.common.navigateTo
import app.common.runWithProgress
import app.dialog3.BaseDialogFragment
import app.dialogs.EditPriceExtrasDialog
import app.ui.list2.DialogListItem
import app.ui.list2.DialogListAdapter as SimpleListDialogAdapter
import app.mainscreen.StateMessages
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageTemplateEntity
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.EditPriceExtrasViewModel
import logging.LogMasker

class StateObserver(val owner: BaseDialogFragment, val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val dialog = owner as ChatTemplatesDialog
                // Loading shows the progress bar and Success fills the list. Every other state is
                // ignored.
                when (val state = p1 as ScreenState) {
                    is ScreenState.Loading -> dialog.listBinding.progressBar.visibility = View.VISIBLE
                    is ScreenState.Success<*> -> {
                        dialog.listBinding.progressBar.visibility = View.GONE
                        dialog.applyContentOutline()
                        (state.data as? List<ChatMessageTemplateEntity>)?.let { templates ->
                            val adapter = dialog.listBinding.recyclerView.adapter as SimpleListDialogAdapter
                            // Each template's text becomes the row label, paired with a
                            // BookingContinuation bound to that template.
                            val listItems =
                                templates.map { DialogListItem(it.text, BookingContinuation(dialog, it)) }
                            adapter.replaceItems(listItems)
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                val dialog = owner as EditPriceExtrasDialog
                val state = p1 as ScreenState
                // Every state is logged before it is handled, including the states that are
                // ignored.
                LogMasker.logPlain(StateMessages.formatState("Data State = ", state))
                // Success closes the dialog. DisplayedExtrasState shows the extras list and hides
                // the empty message, and Empty does the reverse.
                when (state) {
                    is ScreenState.Loading -> dialog.navigateTo()
                    is ScreenState.Success<*> -> {
                        dialog.runWithProgress(null)
                        dialog.dismiss()
                    }
                    is EditPriceExtrasViewModel.State.DisplayedExtrasState -> {
                        dialog.runWithProgress(null)
                        val binding = dialog.binding
                        binding.extrasRecycler.visibility = View.VISIBLE
                        binding.emptyError.visibility = View.GONE
                        // If priceAdapter is null, the list is shown but no extras are submitted.
                        dialog.priceAdapter?.submitList(state.extras)
                    }
                    is ScreenState.Empty -> {
                        dialog.runWithProgress(null)
                        val binding = dialog.binding
                        binding.extrasRecycler.visibility = View.GONE
                        binding.emptyError.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        }
    }
}
