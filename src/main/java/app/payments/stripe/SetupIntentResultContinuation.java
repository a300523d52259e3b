/*
 * Continuation for getSetupIntentResult on StripePaymentController: on resumption it records the
 * value, flags its label and re-enters the controller through d with a null argument and itself.
 * The result is the suspend marker when the call suspends, otherwise that value wrapped in
 * kotlin.Result.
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
  l = {369},
  m = "getSetupIntentResult-gIAlu-s"
)
public final class SetupIntentResultContinuation extends ContinuationImpl {
    public Object result;
    public final StripePaymentController controller;
    public int label;

    public SetupIntentResultContinuation(StripePaymentController controller, ContinuationImpl completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, so the step bits survive; a label of 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        Object value = this.controller.d(null, this);
        // The suspend marker is returned as is so suspension reaches the caller; a completed value
        // v is returned as Result(v).
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result<>(value);
    }
}
