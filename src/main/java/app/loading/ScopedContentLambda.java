/*
 * Calls LoadingContent.scopedContent with the captured scope, block and style, always passing
 * m2_2.a(1) as the flags.
 */
package app.loading;

import kotlinx.coroutines.CoroutineScope;

import hv.b_2;
import c.j0_2;

import kotlin.jvm.functions.Function2;

import r0.l_2;
import r0.m2_2;

import kotlin.Unit;

public final class ScopedContentLambda implements Function2 {
    public final CoroutineScope scope;
    public final b_2 block;
    public final j0_2 style;

    public ScopedContentLambda(CoroutineScope scope, b_2 block, j0_2 style, int i) {
        this.scope = scope;
        this.block = block;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        // Unlike CheckedContentLambda there is no skip test here. The Integer cast above throws
        // ClassCastException for any other boxed type.
        LoadingContent.scopedContent(this.scope, this.block, this.style, composer, m2_2.a(1));
        return Unit.INSTANCE;
    }
}
