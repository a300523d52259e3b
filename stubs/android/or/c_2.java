/*
 * Stand-in: a Stripe SDK state class under its short name in a Stripe build newer than the served 20.47.3
 * (no served Stripe artifact holds it). The Stripe branches of the app's merged lambdas
 * app.payment.ChargersFlagExtractor and BidsFlagExtractor read s and b_2.t.
 */
package or;

public class c_2 {
    public Object s;

    public static class b_2 {
        public boolean t;
    }
}
