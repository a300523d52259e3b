/*
 * Handles fragment results, where the first argument is ignored and the second must be a Bundle.
 * Kind 0 takes a chosen message template from ARG_MESSAGE and sends its text. Other kinds start a
 * payout request, but only when REQUEST_RESULT is -1. A missing REQUEST_RESULT reads as 0, so
 * nothing is launched.
 */
package app.chat.messages

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.chat.state.SendMessageTextJob
import app.payments.actions.RequestPayoutFragment
import app.payments.payout.requestPayoutCoroutine
import kotlinx.coroutines.flow.update
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageTemplateEntity
import kotlinx.coroutines.launch

class Invoke2Dispatcher(
    private val kind: Int,
    private val owner: BaseLayoutFragment,
) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (kind) {
            0 -> {
                val fragment = owner as ChatFragment
                val data = p2 as Bundle
                // A missing or wrongly typed ARG_MESSAGE makes this cast throw.
                val entity = data.getSerializable("ARG_MESSAGE") as ChatMessageTemplateEntity
                val viewModel = fragment.viewModel
                val text = entity.text
                // An empty template sends nothing and leaves the edit field alone.
                if (text.isNotEmpty()) {
                    // The clear event is set before the send job is launched, so the input is
                    // cleared as soon as sending starts.
                    viewModel.mutableUiState.update { it.copy(editMessageClearEvent = true) }
                    viewModel.launchInScope { SendMessageTextJob(viewModel, text).run() }
                }
                Unit
            }
            else -> {
                val fragment = owner as RequestPayoutFragment
                val bundle = p2 as Bundle
                if (bundle.getInt("REQUEST_RESULT") == -1) {
                    val model = fragment.viewModel
                    // The coroutine runs in viewModelScope, so it is cancelled when the view model
                    // is cleared.
                    model.viewModelScope.launch { requestPayoutCoroutine(model) }
                }
                Unit
            }
        }
}
