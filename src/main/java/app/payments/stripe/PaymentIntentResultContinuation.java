/*
 * Continuation for getPaymentIntentResult on StripePaymentController: when resumed it saves the
 * incoming value, flags its label and calls the controller's c with a null argument and itself. A
 * suspend marker is returned unchanged; anything else is wrapped in kotlin.Result.
 */
package app.payments.stripe;

import com.stripe.android.StripePaymentController;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
  c = "com.stripe.android.StripePaymentController",
  f = "StripePaymentController.kt",
  l = {357},
  m = "getPaymentIntentResult-gIAlu-s"
)
public final class PaymentIntentResultContinuation extends ContinuationImpl {
    public Object result;
    public final StripePaymentController controller;
    public int label;

    public PaymentIntentResultContinuation(StripePaymentController controller, ContinuationImpl completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit with MIN_VALUE leaves the lower bits as they were; a label of 0
        // becomes 0x80000000.
        this.label |= Integer.MIN_VALUE;
        Object value = this.controller.c(null, this);
        // Passing the marker through lets the caller suspend; a finished value v comes back as
        // Result(v).
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result<>(value);
    }
}
