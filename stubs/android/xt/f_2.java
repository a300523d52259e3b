/*
 * Stand-in: a Stripe SDK US bank account form holder under its R8 short name (no served Stripe
 * artifact holds it). The Stripe branch of the app's merged lambda
 * app.bookingdetails.ToolbarActionHandler hands s.l(...) a payment method type.
 */
package xt;

public class f_2 {
    public Target s;

    public static class Target {
        public Object value;

        public void l(Object value) {
            this.value = value;
        }
    }
}
