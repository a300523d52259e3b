/*
 * Stand-in: the financial connections sheet's state under its short name in a Stripe build newer than the
 * served financial-connections 20.32.0 (no served Stripe artifact holds it). The Stripe branches (kind 2)
 * of app.functions.ActionHandler and app.functions.StateActionHandler read c (the session manifest) and
 * copy the state through a: a set mask bit keeps the current value (bit 0 stands for the sheet's launch
 * arguments, which always stay and are not held here; bits 1 to 4 for the four fields in turn).
 */
package com.stripe.android.financialconnections;

import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest;

public class f_2 {
    public final boolean b;
    public final FinancialConnectionsSessionManifest c;
    public final a_2 d;
    public final g_2 e;

    public f_2(boolean activityRecreated, FinancialConnectionsSessionManifest manifest, a_2 webAuthFlowStatus,
            g_2 viewEffect) {
        this.b = activityRecreated;
        this.c = manifest;
        this.d = webAuthFlowStatus;
        this.e = viewEffect;
    }

    public static f_2 a(f_2 state, boolean activityRecreated, FinancialConnectionsSessionManifest manifest,
            a_2 webAuthFlowStatus, g_2 viewEffect, int mask) {
        return new f_2(
                (mask & 2) != 0 ? state.b : activityRecreated,
                (mask & 4) != 0 ? state.c : manifest,
                (mask & 8) != 0 ? state.d : webAuthFlowStatus,
                (mask & 16) != 0 ? state.e : viewEffect);
    }

    public enum a_2 {
        ON_EXTERNAL_ACTIVITY,
        INTERMEDIATE_DEEPLINK,
        NONE
    }
}
