/*
 * Composable callback that calls h_2.a with the captured state, the retry, loaded and failed
 * callbacks, and the composer it receives.
 */
package app.consent.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import r0.m2_2;

public final class ConsentContentLambda implements Function2 {

    public final l_2 viewModel;
    public final Function0 val$onRetry;
    public final Function1 val$onLoaded;
    public final Function1 val$onFailed;

    /**
     * The changed argument is not stored, so invoke does not depend on it.
     */
    public ConsentContentLambda(l_2 state, Function0 onRetry, Function1 onLoaded, Function1 onFailed, int changed) {
        this.val$onRetry = onRetry;
        this.viewModel = state;
        this.val$onLoaded = onLoaded;
        this.val$onFailed = onFailed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r0.l_2 composer = (r0.l_2) composerArg;
        ((Integer) changedArg).intValue();
        // The mask comes from the constant 1 rather than from the caller's changed argument.
        int changed2 = m2_2.a(1);
        h_2.a(this.viewModel, this.val$onRetry, this.val$onLoaded, this.val$onFailed, composer, changed2);
        return Unit.INSTANCE;
    }
}
