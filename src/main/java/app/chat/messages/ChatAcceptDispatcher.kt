package app.chat.messages

import app.chat.state.ReadMessageJob
import app.payments.actions.RequestPayoutFragment
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity
import kotlinx.coroutines.flow.update

class ChatAcceptDispatcher(
    private val kind: Int,
    private val owner: BaseLayoutFragment,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? =
        when (kind) {
            // p1 must be a ChatMessageEntity; the read job is launched for that message.
            0 -> {
                val fragment = owner as ChatFragment
                val entity = p1 as ChatMessageEntity
                fragment.viewModel.launchInScope { ReadMessageJob(entity).run() }
                Unit
            }
            else -> {
                (owner as RequestPayoutFragment).viewModel.processing.update { !it }
                Unit
            }
        }
}
