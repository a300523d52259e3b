/*
 * Function of a composer and an int of flags that calls e7_2.a with g_2.c and a content lambda
 * keyed 1374566682. That lambda wraps AutocompleteContentLambda, which receives the same activity
 * and args; AutocompleteTopBarLambda nests this class.
 */
package com.stripe.android.paymentsheet.addresselement;

import m0.e7_2;

import kotlin.Unit;

public final class AutocompleteScaffoldLambda implements kotlin.jvm.functions.Function2 {
    public final AutocompleteActivity activity;
    public final bt.y_2 args;

    public AutocompleteScaffoldLambda(AutocompleteActivity autocompleteActivity, bt.y_2 args) {
        this.activity = autocompleteActivity;
        this.args = args;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.r()) {
            composer.v();
        } else {
            // The same modifier and masks are used as in AddressElementContentLambda, so both
            // screens get identical e7_2.a settings.
            e7_2.a(androidx.compose.foundation.layout.g_2.c, null, 0L, 0L, null, 0.0f,
                    z0.b_2.b(1374566682, new AutocompleteContentLambda(activity, args), composer),
                    composer, 1572870, 62);
        }
        return Unit.INSTANCE;
    }
}
