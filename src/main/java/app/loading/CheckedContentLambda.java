/*
 * Calls LoadingContent.scopedContent with a captured scope, block and style, unless the int
 * argument and composer.r() select the other branch.
 */
package app.loading;

import kotlinx.coroutines.CoroutineScope;

import hv.b_2;
import c.j0_2;

import kotlin.jvm.functions.Function2;

import r0.l_2;

import kotlin.Unit;

public final class CheckedContentLambda implements Function2 {
    public final CoroutineScope scope;
    public final b_2 block;
    public final j0_2 style;

    public CheckedContentLambda(CoroutineScope scope, b_2 block, j0_2 style) {
        this.scope = scope;
        this.block = block;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        // When value & 3 equals 2 (for example 6, since 6 & 3 = 2) and composer.r() is true, only
        // composer.v() runs. Otherwise scopedContent is called with flags 0. The Number cast
        // accepts any numeric box, unlike the Integer cast in ScopedContentLambda.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.r()) {
            composer.v();
        } else {
            LoadingContent.scopedContent(this.scope, this.block, this.style, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
