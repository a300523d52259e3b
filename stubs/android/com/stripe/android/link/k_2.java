/*
 * Stand-in: a Stripe Link screen's navigation route, under the short name that a Stripe SDK build newer
 * than the served 20.47.3 gives it (no served Stripe artifact holds it). The app's merged lambda
 * app.screen.MultiAction reads its route (a) and its argument list (b).
 */
package com.stripe.android.link;

import androidx.navigation.NamedNavArgument;

import java.util.List;

public class k_2 {
    /** The route's base name. */
    public final String a;
    /** The route's arguments. */
    public final List<NamedNavArgument> b;

    public k_2(String route, List<NamedNavArgument> arguments) {
        this.a = route;
        this.b = arguments;
    }
}
