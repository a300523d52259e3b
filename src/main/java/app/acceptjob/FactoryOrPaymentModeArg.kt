/*
 * Kind 0 wraps an AcceptJobViewModelFactory in a ProviderViewModelFactory, and the fragment's
 * viewModels delegate uses this as its factory producer. Any other kind reads the PaymentMode
 * under "ARG_PAYMENT_MODE" from a PaymentNewCardFragment.
 */
package app.acceptjob

import androidx.fragment.app.Fragment
import app.common.ProviderViewModelFactory
import app.ui.list.BaseLayoutFragment
import payments.PaymentMode
import payments.PaymentNewCardFragment

class FactoryOrPaymentModeArg(
    private val target: BaseLayoutFragment,
    private val kind: Int
) : () -> Any? {

    override operator fun invoke(): Any? {
        when(kind) {
            0 -> {
                val fragment = (target as AcceptJobSimplePickupDropoffFragment)
                return ProviderViewModelFactory(AcceptJobViewModelFactory(fragment, 0))
            }
            else -> {
                val fragment: Fragment = (target as PaymentNewCardFragment)
                // If the arguments or the entry are missing, the null is cast to a non-null
                // PaymentMode and throws.
                return fragment.arguments?.getSerializable("ARG_PAYMENT_MODE") as PaymentMode
            }
        }
    }
}
