/*
 * Bridges Stripe's callback API to a suspended call: whichever callback Stripe invokes resumes the
 * wrapped continuation, returning the payment method or raising the error.
 */
package app.repository

import com.stripe.android.ApiResultCallback
import com.stripe.android.model.PaymentMethod
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes PaymentRepository.createPaymentMethod with the created payment method, or with Stripe's
 * error.
 */
class PaymentMethodCallback(private val continuation: Continuation<PaymentMethod>) : ApiResultCallback<PaymentMethod> {
    override fun onSuccess(result: PaymentMethod) = continuation.resume(result)

    /**
     * The awaiting suspend call throws e, so callers catch it like any exception.
     */
    override fun onError(e: Exception) = continuation.resumeWithException(e)
}
