/*
 * Each call reads the continue-payment parameters serialized in the fragment's arguments, and
 * throws if they are missing or of another type.
 */
package payments

import com.telsaria.taxi.mobile.driver.db.data.ContinuePaymentTransactionParams

class ContinuePaymentParamsProvider(private val fragment: PaymentInitiationFragment) : () -> ContinuePaymentTransactionParams {
  override fun invoke(): ContinuePaymentTransactionParams {
    return fragment.requireArguments().getSerializable("CONTINUE_PAYMENT_TRANSACTION_PARAMS_ARG") as ContinuePaymentTransactionParams
  }
}
