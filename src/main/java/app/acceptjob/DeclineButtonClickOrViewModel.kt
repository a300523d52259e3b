/*
 * Kind 0 creates an AcceptJobViewModel from the "ARG_BOOKING_ID" UUID in an AcceptJobFragment's
 * arguments. Any other kind triggers the pay button of a PaymentSavedCardsFragment through
 * performClick.
 */
package app.acceptjob

import androidx.fragment.app.Fragment
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel
import payments.PaymentSavedCardsFragment
import java.util.UUID

class DeclineButtonClickOrViewModel(
    private val target: BaseLayoutFragment,
    private val kind: Int
) : () -> Any? {

    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val fragment: Fragment = (target as AcceptJobFragment)
                return AcceptJobViewModel(fragment.requireArguments().getSerializable("ARG_BOOKING_ID") as UUID)
            }
            else -> {
                val fragment = (target as PaymentSavedCardsFragment)
                fragment.binding.payButton.performClick()
            }
        }
        // Only non-zero kinds reach this line, after the simulated click.
        return Unit
    }
}
