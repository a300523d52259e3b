/*
 * Stand-in: a Stripe SDK state holder under its short name in a Stripe build newer than the served 20.47.3
 * (no served Stripe artifact holds it). app.payment.ChargersFlagExtractor reads its F.
 */
package or;

public class g_2 {
    public c_2 F;
}
