/*
 * Stand-in: a Stripe Link screen holder under its R8 short name (no served Stripe artifact holds
 * it). The Stripe branch of the app's merged lambda app.screen.NewsArgProvider returns its q().
 */
package com.stripe.android.link;

public class f_2 {
    public Object q;

    public Object q() {
        return q;
    }
}
