/*
 * Continuation for startConfirmAndAuth on StripePaymentController, the outer controller it holds.
 * It carries public slots for a controller, payment params, intent, next-action params and client
 * secret; when resumed it saves the incoming value, flags its label and returns whatever the
 * controller's e gives back for three nulls and itself, with no Result wrapping.
 */
package app.payments.stripe;

import app.payments.model.AuthenticatedIntent;
import app.payments.nextaction.NextActionData;
import app.ui2.PaymentParams;

import com.stripe.android.StripePaymentController;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.stripe.android.StripePaymentController",
        f = "StripePaymentController.kt",
        l = {152, 160, 178, 185},
        m = "startConfirmAndAuth"
)
public final class StartConfirmAndAuthContinuation extends ContinuationImpl {
    // These five fields are not assigned in this class; they start null and only change if other
    // code writes them.
    public StripePaymentController controller;
    public PaymentParams params;
    public AuthenticatedIntent stripeIntent;
    public NextActionData.NextActionParams authConfig;
    public String clientSecret;
    public Object suspendResult;
    public int label;
    public final StripePaymentController outer;

    public StartConfirmAndAuthContinuation(StripePaymentController outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        // The sign bit is set while the lower bits are kept, so a label of 4 becomes 0x80000004.
        this.label = this.label | Integer.MIN_VALUE;
        return this.outer.e(null, null, null, this);
    }
}
