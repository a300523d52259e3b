/*
 * Stand-in: the embedded payment element's payment state in a Stripe build newer than the served 20.47.3
 * (no served Stripe artifact holds it). The Stripe branch (kind 1) of
 * app.repository.context.InstructionProcessingLambda builds and reads PaymentFinished.
 */
package app.paymentstate;

import app.paymentstatus.PaymentStatus;

public abstract class PaymentState {

    public static final class PaymentFinished extends PaymentState {
        public final PaymentStatus status;
        public final Object paymentMethod;
        public final Object error;

        public PaymentFinished(PaymentStatus status, Object paymentMethod, Object error) {
            this.status = status;
            this.paymentMethod = paymentMethod;
            this.error = error;
        }
    }
}
