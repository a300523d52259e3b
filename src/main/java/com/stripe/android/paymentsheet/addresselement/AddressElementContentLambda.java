/*
 * Function of a composer and an int of flags that calls e7_2.a with g_2.c and a content lambda
 * keyed 754384291. That lambda wraps an AddressElementScreenLambda, which receives the same
 * NavHostController and activity this object holds.
 */
package com.stripe.android.paymentsheet.addresselement;

import androidx.navigation.NavHostController;

import m0.e7_2;

import kotlin.Unit;

public final class AddressElementContentLambda implements kotlin.jvm.functions.Function2 {
    public final NavHostController scaffoldState;
    public final AddressElementActivity activity;

    public AddressElementContentLambda(NavHostController scaffoldState, AddressElementActivity addressElementActivity) {
        this.scaffoldState = scaffoldState;
        this.activity = addressElementActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        // Skips only when flags & 3 equals 2 and composer.r() is true; in every other case it
        // calls e7_2.a.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.r()) {
            composer.v();
        } else {
            e7_2.a(androidx.compose.foundation.layout.g_2.c, null, 0L, 0L, null, 0.0f,
                    z0.b_2.b(754384291, new AddressElementScreenLambda(scaffoldState, activity), composer),
                    composer, 1572870, 62);
        }
        return Unit.INSTANCE;
    }
}
