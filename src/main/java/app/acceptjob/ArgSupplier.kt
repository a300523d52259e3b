/*
 * Runs one of two branches chosen by kind. Kind 0 logs a warning and asks an
 * AcceptJobSimpleFragment's view model to decline the job. Any other kind returns the
 * CreditCardRedirect stored under "REDIRECT_ARG" in a PaymentWebFragment's arguments.
 */
package app.acceptjob

import androidx.fragment.app.Fragment
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.network.pojo.payments.CreditCardRedirect
import logging.LogMasker
import payments.PaymentWebFragment as CreditCardRedirectFragment

class ArgSupplier(
    private val target: BaseLayoutFragment,
    private val kind: Int
) : () -> Any? {

    override operator fun invoke(): Any? {
        when(kind) {
            0 -> {
                val fragment = (target as AcceptJobSimpleFragment)
                LogMasker.logWarning("Decline job button click")
                fragment.viewModel.declineJobByDriver()
            }
            else -> {
                val fragment: Fragment = (target as CreditCardRedirectFragment)
                return fragment.requireArguments().getSerializable("REDIRECT_ARG") as CreditCardRedirect
            }
        }
        // Only the kind 0 branch reaches this line, because the other branch has already returned.
        return Unit
    }
}
