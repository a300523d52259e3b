/*
 * Produces one of two values depending on kind. Kind 0 creates an AcceptJobViewModel for the
 * booking id in an AcceptJobSimplePickupDropoffFragment's arguments. Any other kind returns the
 * parent fragment of a PaymentSavedCardsFragment.
 */
package app.acceptjob

import androidx.fragment.app.Fragment
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel
import payments.PaymentSavedCardsFragment
import java.util.UUID

class AcceptJobViewModelFactory(
    target: BaseLayoutFragment,
    kind: Int
) : () -> Any? {

    private val target: BaseLayoutFragment = target
    private val kind = kind

    override operator fun invoke(): Any? {
        when(kind) {
            0 -> {
                val fragment: Fragment = (target as AcceptJobSimplePickupDropoffFragment)
                // If the argument is missing, getSerializable returns null and the cast to a
                // non-null UUID throws.
                return AcceptJobViewModel(fragment.requireArguments().getSerializable("ARG_BOOKING_ID") as UUID)
            }
            else -> {
                val fragment: Fragment = (target as PaymentSavedCardsFragment)
                return fragment.requireParentFragment()
            }
        }
    }
}
