/*
 * Stand-in: the 3DS2 challenge screen under its short name in a Stripe build newer than the served
 * stripe-3ds2 6.1.8 (no served artifact holds it). The Stripe branch of app.bids.StateObserver reads its
 * lazily made text zone (F0).
 */
package com.stripe.android.stripe3ds2.views;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;

public class c_2 extends Fragment {
    public final Lazy<Object> F0;

    public c_2(Lazy<Object> textZone) {
        this.F0 = textZone;
    }
}
