/*
 * Reads the CreditCardRedirect stored under REDIRECT_ARG in a PaymentWebFragment's arguments; a
 * missing or differently typed value throws.
 */
package payments

import com.telsaria.taxi.mobile.driver.network.pojo.payments.CreditCardRedirect

class RedirectArgProvider(private val fragment: PaymentWebFragment): Function0<CreditCardRedirect> {
    override fun invoke(): CreditCardRedirect {
        return fragment.requireArguments().getSerializable("REDIRECT_ARG") as CreditCardRedirect
    }
}
