/*
 * Continuation for the confirmSetupIntent call on StripePaymentController: on resumption it
 * records the value it was given, flags its label, and re-enters the controller through b with two
 * null arguments and itself. The outcome is returned as is when it is the suspend marker and
 * wrapped in kotlin.Result otherwise.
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
  l = {244},
  m = "confirmSetupIntent-0E7RQCE"
)
public final class ConfirmSetupIntentContinuation extends ContinuationImpl {
    public Object result;
    public final StripePaymentController controller;
    public int label;

    public ConfirmSetupIntentContinuation(StripePaymentController controller, ContinuationImpl completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored in a public field so the value is reachable from this object once the controller
        // runs again.
        this.result = result;
        // Only the sign bit is set; the other bits survive, so for example a label of 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // Static read; only makes sure StripePaymentController is initialized.
        List<String> controllerList = StripePaymentController.m;
        Object value = this.controller.b(null, null, this);
        // Returning the suspend marker unchanged lets the caller suspend as well; a finished value
        // such as a setup intent comes back as Result(value).
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result<>(value);
    }
}
