/*
 * Function of a composer and an int of flags that calls b5.t0_2.b with the NavHostController, the
 * InputAddress route and a builder callback made from the activity. The builder is held in a
 * composer slot under key 1051396892.
 */
package com.stripe.android.paymentsheet.addresselement;

import androidx.navigation.NavHostController;

import kotlin.Unit;

public final class AddressElementScreenLambda implements kotlin.jvm.functions.Function2 {
    public final NavHostController scaffoldState;
    public final AddressElementActivity activity;

    public AddressElementScreenLambda(NavHostController scaffoldState, AddressElementActivity addressElementActivity) {
        this.scaffoldState = scaffoldState;
        this.activity = addressElementActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.r()) {
            composer.v();
        } else {
            // The route is a constant here and does not depend on any state of the activity.
            String route = AddressElementScreen.InputAddress.INSTANCE.route;
            composer.K(1051396892);
            AddressElementActivity addressElementActivity = this.activity;
            boolean activityChanged = composer.k(addressElementActivity);
            Object obj3 = composer.f();
            // bt.h_2 is rebuilt only when k reports a different activity or the slot holds the
            // empty sentinel, as on the first run. Later passes with the same activity reuse the
            // stored builder.
            if (activityChanged || obj3 == r0.l_2.a_2.a) {
                obj3 = new bt.h_2(addressElementActivity, 0);
                composer.C(obj3);
            }
            kotlin.jvm.functions.Function1 builder = (kotlin.jvm.functions.Function1) obj3;
            composer.B();
            b5.t0_2.b(this.scaffoldState, route, null, null, null, null, null, null, null, builder,
                    composer, 0, 0, 1020);
        }
        return Unit.INSTANCE;
    }
}
