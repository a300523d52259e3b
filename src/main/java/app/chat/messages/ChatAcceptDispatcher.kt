/*
 * Routes one argument to one of three fragment actions, picked by the kind given at construction.
 * Kind 0 marks a chat message read by running ReadMessageJob in the chat view model's scope. Kind
 * 1 turns accept-job timer events into progress-bar and button countdown changes. Any other kind
 * flips the payout view model's processing flag in one atomic update. The owner and the argument
 * must be the types each branch casts to, or the cast throws ClassCastException. Every branch
 * returns Unit.
 */
package app.chat.messages

import app.acceptjob.AcceptJobSimpleFragment
import app.chat.state.ReadMessageJob
import app.payments.actions.RequestPayoutFragment
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel
import kotlinx.coroutines.flow.update

/**
 * Kind is fixed for the object's life, so each instance always runs the same branch and must be
 * built with an owner of the matching fragment type.
 */
class ChatAcceptDispatcher(
    private val kind: Int,
    private val owner: BaseLayoutFragment,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val fragment = owner as ChatFragment
                val entity = p1 as ChatMessageEntity
                fragment.viewModel.launchInScope { ReadMessageJob(entity).run() }
                Unit
            }
            1 -> {
                val fragment = owner as AcceptJobSimpleFragment
                when (val event = p1 as AcceptJobViewModel.TimerEvent) {
                    is AcceptJobViewModel.TimerEvent.TimerCancelled -> {
                        // Stopping only while animating makes repeated cancel events harmless.
                        if (fragment.binding.progressBar.isAnimating) {
                            fragment.binding.progressBar.stopAnimation()
                            fragment.binding.acceptButton.stopCountdown()
                            fragment.binding.declineButton.stopCountdown()
                        }
                    }
                    is AcceptJobViewModel.TimerEvent.TimerStarted -> {
                        // This guard means only the first start event starts the animations; later
                        // ticks skip the whole block and just refresh the text below.
                        if (!fragment.binding.progressBar.isAnimating) {
                            val progressBar = fragment.binding.progressBar
                            val remaining = event.remainingSeconds
                            val total = event.timeoutSeconds
                            // The total comes first, then the remaining time; for example a
                            // 30-second timeout with 12 seconds left is passed as (30, 12).
                            progressBar.animateValue(total, remaining)
                            // The button of the action taken on timeout shows the countdown
                            when (event.timeoutAction) {
                                Booking.Settings.Acceptance.TimeoutAction.ACCEPT ->
                                    fragment.binding.acceptButton.startCountdown(remaining, total)
                                // Only the button for the configured timeout action counts down,
                                // and the other button stays static.
                                Booking.Settings.Acceptance.TimeoutAction.DECLINE ->
                                    fragment.binding.declineButton.startCountdown(remaining, total)
                            }
                        }
                        // This runs for every start event whether or not the animation began here,
                        // so the label follows each tick, for example "12".
                        fragment.binding.countdownText.text = event.remainingSeconds.toString()
                    }
                }
                Unit
            }
            else -> {
                (owner as RequestPayoutFragment).viewModel.processing.update { !it }
                Unit
            }
        }
}
