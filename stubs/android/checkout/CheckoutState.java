/*
 * Stand-in: a Stripe checkout session's state, under the short package that a Stripe SDK build newer
 * than the served 20.47.3 gives it (no served Stripe artifact holds it). The Stripe branch (type 1) of
 * the app's merged lambda app.flow.FragmentLambda tells its confirmed, aborted and failed states apart.
 */
package checkout;

public abstract class CheckoutState {
    public static final class Confirmed extends CheckoutState {
    }

    public static final class Aborted extends CheckoutState {
    }

    public static final class Failed extends CheckoutState {
    }
}
