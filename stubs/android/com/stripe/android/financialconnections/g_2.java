/*
 * Stand-in: the financial connections sheet's view effect under its short name in a Stripe build newer than
 * the served financial-connections 20.32.0 (no served Stripe artifact holds it). a_2 finishes the sheet
 * with a result, b_2 opens the auth flow at a URL; the Stripe branches (kind 2) of
 * app.functions.ActionHandler and app.functions.StateActionHandler build them.
 */
package com.stripe.android.financialconnections;

public abstract class g_2 {

    public static final class a_2 extends g_2 {
        public final com.stripe.android.financialconnections.launcher.b_2 result;

        public a_2(com.stripe.android.financialconnections.launcher.b_2 result) {
            this.result = result;
        }
    }

    public static final class b_2 extends g_2 {
        public final String url;

        public b_2(String url) {
            this.url = url;
        }
    }
}
