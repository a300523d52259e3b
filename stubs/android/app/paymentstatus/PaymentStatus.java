/*
 * Stand-in: a payment result status of the embedded payment element in a Stripe build newer than the served
 * 20.47.3 (no served Stripe artifact holds it). The Stripe branch (kind 1) of
 * app.repository.context.InstructionProcessingLambda compares its code.
 */
package app.paymentstatus;

public class PaymentStatus {
    public final String code;

    public PaymentStatus(String code) {
        this.code = code;
    }
}
