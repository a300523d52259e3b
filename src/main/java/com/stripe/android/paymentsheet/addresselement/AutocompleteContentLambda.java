/*
 * Function of a composer and an int of flags that shows AutocompleteScreen. It passes the
 * activity's view model, the args, and a value that tu.d_2.a_2.e builds from o2_2.b(composer) and
 * a new u1_2.
 */
package com.stripe.android.paymentsheet.addresselement;

import app.functions.u1_2;

import app.util2.o2_2;

import kotlin.Unit;

public final class AutocompleteContentLambda implements kotlin.jvm.functions.Function2 {
    public final AutocompleteActivity activity;
    public final bt.y_2 args;

    public AutocompleteContentLambda(AutocompleteActivity autocompleteActivity, bt.y_2 args) {
        this.activity = autocompleteActivity;
        this.args = args;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.r()) {
            composer.v();
        } else {
            // The view model is read from viewModelDelegate on every drawing pass and cast to
            // AutocompleteViewModel.
            AutocompleteScreenKt.AutocompleteScreen((AutocompleteViewModel)
                    activity.viewModelDelegate.getValue(), args, tu.d_2.a_2.e(o2_2.b(composer),
                    new u1_2()), composer, 3072);
        }
        return Unit.INSTANCE;
    }
}
