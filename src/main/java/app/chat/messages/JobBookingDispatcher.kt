/*
 * Runs one of three no-argument actions by kind. Kind 0 refreshes the chat messages. Kind 1
 * creates an AcceptJobViewModel for the booking ID in the fragment arguments. Any other kind
 * returns the owner's parent fragment. Kinds 1 and 2 return their value as the result.
 */
package app.chat.messages

import app.acceptjob.AcceptJobSimpleFragment
import app.payments.actions.StripeBalanceFragment
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel
import java.util.UUID

class JobBookingDispatcher(
    private val kind: Int,
    private val owner: BaseLayoutFragment,
) : Function0<Any?> {
    override operator fun invoke(): Any? =
        when (kind) {
            0 -> {
                (owner as ChatFragment).viewModel.refreshMessages()
                Unit
            }
            1 -> {
                val fragment = owner as AcceptJobSimpleFragment
                // The cast throws if ARG_BOOKING_ID is absent or not a UUID.
                val uuid = fragment.requireArguments().getSerializable("ARG_BOOKING_ID") as UUID
                // Each call creates a new instance.
                AcceptJobViewModel(uuid)
            }
            else -> (owner as StripeBalanceFragment).requireParentFragment()
        }
}
