/*
 * Holds the arguments of one LoadingContent.actionContent call so that call can be made again
 * later, as a two-argument function of a composer and an int.
 */
package app.loading;

import kotlinx.coroutines.CoroutineScope;

import hv.b_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r0.l_2;
import r0.m2_2;

import kotlin.Unit;

public final class ActionLambda implements Function2 {
    public final CoroutineScope scope;
    public final b_2 block;
    public final Function0 onAction;

    public ActionLambda(CoroutineScope scope, b_2 block, Function0 onAction, int i) {
        this.scope = scope;
        this.block = block;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        // The unboxed int is dropped and the flags are always m2_2.a(1). A second argument that is
        // not an Integer fails the cast with ClassCastException.
        LoadingContent.actionContent(this.scope, this.block, this.onAction, composer, m2_2.a(1));
        return Unit.INSTANCE;
    }
}
