/*
 * Stand-in: the embedded payment element's manage screen result under its short name in a Stripe
 * build newer than the served 20.47.3. The Stripe branch (kind 1) of app.statements.ActionHandler
 * builds a_2.b_2(true).
 */
package com.stripe.android.paymentelement.embedded.manage;

public class g_2 {
    public static class a_2 {
        public static class b_2 {
            public final boolean value;

            public b_2(boolean value) {
                this.value = value;
            }
        }
    }
}
