/*
 * Stand-in: a Stripe SDK payment selection under the cut-off name the app imports (the served 20.47.3
 * PaymentSelection.Saved takes other arguments). The Stripe branch (kind 1) of the app's merged lambda
 * app.statements.ActionHandler builds Saved(paymentMethod, null, null).
 */
package app.payment;

public abstract class Selection {
    public static class Saved extends Selection {
        public final Object paymentMethod;
        public final Object walletType;
        public final Object paymentMethodOptionsParams;

        public Saved(Object paymentMethod, Object walletType, Object paymentMethodOptionsParams) {
            this.paymentMethod = paymentMethod;
            this.walletType = walletType;
            this.paymentMethodOptionsParams = paymentMethodOptionsParams;
        }
    }
}
