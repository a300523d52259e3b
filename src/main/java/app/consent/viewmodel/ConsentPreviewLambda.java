/*
 * Composable callback that calls h_2.d with m2_2.a(1) and the composer it receives, ignoring the
 * changed argument.
 */
package app.consent.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.m2_2;

public final class ConsentPreviewLambda implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r0.l_2 composer = (r0.l_2) composerArg;
        ((Integer) changedArg).intValue();
        h_2.d(m2_2.a(1), composer);
        return Unit.INSTANCE;
    }
}
