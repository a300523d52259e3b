package app.chat.messages

import app.acceptjob.AcceptJobSimpleFragment
import app.chat.state.ReadMessageJob
import app.payments.actions.RequestPayoutFragment
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel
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
                fragment.viewModel.launchJob(ReadMessageJob(entity, null))
                Unit
            }
            1 -> {
                val fragment = owner as AcceptJobSimpleFragment
                when (val event = p1 as AcceptJobViewModel.TimerEvent) {
                    is AcceptJobViewModel.TimerEvent.Finished -> {
                        // Stop and reset run only while the bar is running, so repeated Finished
                        // events do nothing.
                        if (fragment.binding.progressBar.isRunning) {
                            fragment.binding.progressBar.stop()
                            fragment.binding.acceptButton.reset()
                            fragment.binding.declineButton.reset()
                        }
                    }
                    is AcceptJobViewModel.TimerEvent.Running -> {
                        // The bar and button timer start only on the first Running event; later
                        // ticks only refresh the countdown text.
                        if (!fragment.binding.progressBar.isRunning) {
                            val progressBar = fragment.binding.progressBar
                            val remaining = event.remaining
                            val total = event.total
                            progressBar.start(total, remaining)
                            // The button of the action taken on timeout shows the countdown
                            when (event.timeoutAction) {
                                // Only the button for the timeout action gets the timer; the other
                                // button keeps its state.
                                Booking.Settings.Acceptance.TimeoutAction.ACCEPT ->
                                    fragment.binding.acceptButton.startTimer(total, remaining)
                                Booking.Settings.Acceptance.TimeoutAction.DECLINE ->
                                    fragment.binding.declineButton.startTimer(total, remaining)
                            }
                        }
                        // This runs on every Running event, even when the bar was already started.
                        fragment.binding.countdownText.text = event.remaining.toString()
                    }
                }
                Unit
            }
            else -> {
                (owner as RequestPayoutFragment).viewModel.isExpanded.update { !it }
                Unit
            }
        }
}
