/*
 * Stand-in: the embedded payment element's manage screen interactor under its short name in a Stripe
 * build newer than the served 20.47.3 (no served Stripe artifact holds it). The Stripe branch (kind 1)
 * of app.statements.ActionHandler hands a saved selection to c.a and e.j and an update to f.get().a.
 */
package com.stripe.android.paymentelement.embedded.manage;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final Receiver c = new Receiver();
    public final Receiver e = new Receiver();
    public final Provider f = new Provider();

    public static class Receiver {
        public final List<Object> received = new ArrayList<>();

        public void a(Object value) {
            received.add(value);
        }

        public void j(Object value) {
            received.add(value);
        }
    }

    public static class Provider {
        private final Receiver receiver = new Receiver();

        public Receiver get() {
            return receiver;
        }
    }
}
