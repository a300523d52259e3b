/*
 * Composable callback that re-runs h_2.e with the captured view model, error holder, action and
 * dismiss callbacks, the composer passed to invoke, and a changed mask derived from the captured
 * flags.
 */
package app.consent.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import r0.m2_2;

public final class ConsentActionLambda implements Function2 {
    public final eq.a_2 errorHolder;
    public final l_2.a_2 viewModel;
    public final Function1 onAction;
    public final Function0 onDismiss;
    public final int flags;

    public ConsentActionLambda(l_2.a_2 viewModel, eq.a_2 errorHolder, Function1 onAction, Function0 onDismiss, int flags) {
        this.viewModel = viewModel;
        this.errorHolder = errorHolder;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r0.l_2 composer = (r0.l_2) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on in the captured flags before they go to m2_2.a, so flags 6 becomes 7
        // and flags 7 stays 7. The changed value the caller passes does not take part.
        int changed2 = m2_2.a(this.flags | 1);
        h_2.e(this.viewModel, this.errorHolder, this.onAction, this.onDismiss, composer, changed2);
        return Unit.INSTANCE;
    }
}
