/*
 * Stand-in: a payment sheet result, under the short name that a Stripe SDK build newer than the served
 * 20.47.3 gives it (no served Stripe artifact holds it). The Stripe branch (type 1) of the app's merged
 * lambda app.flow.FragmentLambda makes one from a confirmed (b_3), aborted (a_2) or failed (c_2)
 * checkout state.
 */
package com.stripe.android.paymentsheet;

import checkout.CheckoutState;

public abstract class b_2 {
    public static final class b_3 extends b_2 {
        public final CheckoutState.Confirmed state;

        public b_3(CheckoutState.Confirmed state) {
            this.state = state;
        }
    }

    public static final class a_2 extends b_2 {
        public final CheckoutState.Aborted state;

        public a_2(CheckoutState.Aborted state) {
            this.state = state;
        }
    }

    public static final class c_2 extends b_2 {
        public final CheckoutState.Failed state;

        public c_2(CheckoutState.Failed state) {
            this.state = state;
        }
    }
}
