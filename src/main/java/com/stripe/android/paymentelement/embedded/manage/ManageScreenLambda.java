/*
 * Function of a composer and an int of flags that collects the activity view model's state through
 * u2_2.b and builds a sheet state with w_2.c. It passes that sheet state, a dismiss callback and a
 * ManageContentLambda over the same state to in.j.a. Each callback is held in a composer slot,
 * under keys 938745555 and 938751504, so it is rebuilt only when its input changes.
 */
package com.stripe.android.paymentelement.embedded.manage;

import bv.m_2;
import bv.w_2;

import app.util2.u2_2;

import kotlin.jvm.functions.Function2;

import r0.l_2;
import r0.l_2$a_2$a;
import r0.q1_2;

import kotlin.Unit;

public final class ManageScreenLambda implements Function2 {
    public final ManageActivity activity;

    public ManageScreenLambda(ManageActivity manageActivity) {
        this.activity = manageActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.r()) {
            composer.v();
        } else {
            ManageActivity manageActivity = this.activity;
            q1_2 state = u2_2.b(manageActivity.getViewModel().state, composer, 0);
            composer.K(938745555);
            boolean stateChanged = composer.J(state);
            Object obj3 = composer.f();
            l_2$a_2$a empty = l_2.a_2.a;
            // br.u2_2 is rebuilt when J reports a changed state object or when the slot from f()
            // still holds the empty sentinel l_2.a_2.a, as on the first run. Otherwise the stored
            // instance is reused.
            if (stateChanged || obj3 == empty) {
                obj3 = new br.u2_2(state, 3);
                composer.C(obj3);
            }
            kotlin.jvm.functions.Function1 confirmStateChange = (kotlin.jvm.functions.Function1) obj3;
            composer.B();
            m_2 sheetState = w_2.c(confirmStateChange, composer, 0, 1);
            composer.K(938751504);
            boolean activityChanged = composer.k(manageActivity);
            Object obj4 = composer.f();
            // The dismiss callback go.k_2 depends on the activity instance through k, so a
            // different activity yields a new callback.
            if (activityChanged || obj4 == empty) {
                obj4 = new go.k_2(manageActivity, 1);
                composer.C(obj4);
            }
            kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) obj4;
            composer.B();
            // ManageContentLambda receives the same state that the sheet's callback reads.
            in.j.a(sheetState, null, 0.0f, onDismiss, z0.b_2.b(1832322730,
                    new ManageContentLambda(manageActivity, state), composer), composer, 24584, 6);
        }
        return Unit.INSTANCE;
    }
}
