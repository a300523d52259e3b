/*
 * Composable callback that calls h_2.b with the captured error holder, model, submit and cancel
 * callbacks, and the composer passed to invoke.
 */
package app.consent.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import r0.m2_2;

public final class ConsentSubmitLambda implements Function2 {

    public final eq.a_2 errorHolder;
    public final com.stripe.android.financialconnections.model.i_2 model;
    public final Function1 val$onSubmit;
    public final Function0 val$onCancel;

    /**
     * The flags argument is not kept, so invoke cannot depend on it.
     */
    public ConsentSubmitLambda(eq.a_2 errorHolder, com.stripe.android.financialconnections.model.i_2 model, Function1 onSubmit, Function0 onCancel, int flags) {
        this.errorHolder = errorHolder;
        this.model = model;
        this.val$onSubmit = onSubmit;
        this.val$onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r0.l_2 composer = (r0.l_2) composerArg;
        ((Integer) changedArg).intValue();
        int changed2 = m2_2.a(1);
        // The mask passed here comes from the constant 1. Neither the caller's changed value nor
        // the constructor's flags reach h_2.b.
        h_2.b(this.errorHolder, this.model, this.val$onSubmit, this.val$onCancel, composer, changed2);
        return Unit.INSTANCE;
    }
}
