package app.chat.messages

import app.payments.actions.RequestPayoutFragment
import kotlinx.coroutines.flow.update
import kotlinx.serialization.descriptors.SerialDescriptorImpl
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
                // A null p1 becomes the text "null", not an empty string.
                val text = (p1 as CharSequence?).toString()
                val state = viewModel.state
                // Only a changed text updates state, saved state and the list, so repeated
                // identical callbacks cause no reload.
                if (text != state.value.searchText) {
                    // A blank search text clears the filter
                    state.update {
                        it.copy(searchText = if (BooleanUtils.isTrue(text.isNotBlank())) text else null)
                    }
                    // This saves the value after the update, so blank input is stored as null.
                    viewModel.savedState.put(state.value.searchText, "SEARCH_TEXT_STATE")
                    viewModel.refresh()
                }
                Unit
            }
            1 -> SerialDescriptorImpl.b(owner as SerialDescriptorImpl, p1 as Int)
            else -> {
                (owner as RequestPayoutFragment).viewModel.amountChanges.tryEmit(p1 as BigDecimal)
                Unit
            }
        }
}
