/*
 * Outermost of the three autocomplete functions. It reads the activity's view model and holds a
 * reference to that view model's onBackPressed method. It then passes the navigator, that callback
 * and an AutocompleteScaffoldLambda content lambda to in.j.a, which in turn nests
 * AutocompleteContentLambda.
 */
package com.stripe.android.paymentsheet.addresselement;

import kotlin.Unit;

public final class AutocompleteTopBarLambda implements kotlin.jvm.functions.Function2 {
    public final bv.m_2 navigator;
    public final AutocompleteActivity activity;
    public final bt.y_2 args;

    public AutocompleteTopBarLambda(bv.m_2 navigator, AutocompleteActivity autocompleteActivity, bt.y_2 args) {
        this.navigator = navigator;
        this.activity = autocompleteActivity;
        this.args = args;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.r()) {
            composer.v();
        } else {
            AutocompleteViewModel viewModel = (AutocompleteViewModel)
                    activity.viewModelDelegate.getValue();
            composer.K(-1980176668);
            boolean viewModelChanged = composer.k(viewModel);
            Object obj3 = composer.f();
            // OnBackPressedReference is created only when k reports a different view model or the
            // slot holds the empty sentinel. Repeated passes with the same view model reuse the
            // stored reference.
            if (viewModelChanged || obj3 == r0.l_2.a_2.a) {
                OnBackPressedReference functionReference = new OnBackPressedReference(0, viewModel,
                        AutocompleteViewModel.class, "onBackPressed", "onBackPressed()V", 0);
                composer.C(functionReference);
                obj3 = functionReference;
            }
            rw.g_2 function = (rw.g_2) obj3;
            composer.B();
            // The stored object is cast to rw.g_2 and then to Function0; a slot value of any other
            // type would throw ClassCastException here.
            kw.a_2 onBackPressed = (kotlin.jvm.functions.Function0) function;
            z0.a_2 content = z0.b_2.b(-1329885986, new AutocompleteScaffoldLambda(activity, args), composer);
            in.j.a(navigator, null, 0.0f, onBackPressed, content, composer, 24584, 6);
        }
        return Unit.INSTANCE;
    }
}
