/*
 * Continuation for the confirmPaymentIntent call on StripePaymentController: when resumed it
 * stores the incoming value, flags its label, and calls the controller's a again with two null
 * arguments and itself. What a returns is passed up, wrapped in kotlin.Result unless it is the
 * suspend marker.
 */
package app.payments.stripe;

import com.stripe.android.StripePaymentController;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
  c = "com.stripe.android.StripePaymentController",
  f = "StripePaymentController.kt",
  l = {232},
  m = "confirmPaymentIntent-0E7RQCE"
)
public final class ConfirmPaymentIntentContinuation extends ContinuationImpl {
    public Object result;
    public final StripePaymentController controller;
    public int label;

    public ConfirmPaymentIntentContinuation(StripePaymentController controller, ContinuationImpl completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Kept in a public field so the resumed value is available on this object when the
        // controller is re-entered.
        this.result = result;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit and keeps the lower 31 bits, so a
        // label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Static read; only makes sure StripePaymentController is initialized.
        List<String> controllerList = StripePaymentController.m;
        Object value = this.controller.a(null, null, this);
        // The suspend marker goes up unchanged so the caller suspends too; any other value, for
        // example an intent, is returned as Result(intent).
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result<>(value);
    }
}
