/*
 * Stand-in: a Stripe checkout sheet's controller, under the short package that a Stripe SDK build newer
 * than the served 20.47.3 gives it (no served Stripe artifact holds it). The Stripe branch (type 1) of
 * the app's merged lambda app.flow.FragmentLambda reads its session's current state.
 */
package checkoutsheet;

import checkout.CheckoutState;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class CheckoutSheetController {
    public final Session session = new Session();

    public static class Session {
        public final MutableStateFlow<CheckoutState> state = StateFlowKt.MutableStateFlow(null);
    }
}
