/*
 * Handles one input value by kind. Kind 0 applies a typed chat search filter. Other kinds emit a
 * BigDecimal payout amount through tryEmit, which returns false without waiting when the flow
 * cannot take the value at once.
 */
package app.chat.messages

import app.payments.actions.RequestPayoutFragment
import kotlinx.coroutines.flow.update
import util.BooleanUtils
import java.math.BigDecimal

class Invoke1Dispatcher(
    private val kind: Int,
    private val owner: Any,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val fragment = owner as ChatFragment
                val viewModel = fragment.viewModel
                val text = (p1 as CharSequence?).toString()
                val state = viewModel.mutableUiState
                // An unchanged text skips the state update, the save and the refresh.
                if (text != state.value.searchText) {
                    // A blank search text clears the filter
                    state.update {
                        it.copy(searchText = if (BooleanUtils.isTrue(text.isNotBlank())) text else null)
                    }
                    // The value is read back after the update, so the saved entry is the stored
                    // one, which is null when the text is blank.
                    viewModel.savedStateHandle["SEARCH_TEXT_STATE"] = state.value.searchText
                    // The refresh comes after the state change, so it runs with the new filter.
                    viewModel.refreshMessages()
                }
                Unit
            }
            else -> {
                (owner as RequestPayoutFragment).viewModel.amountFlow.tryEmit(p1 as BigDecimal)
                Unit
            }
        }
}
