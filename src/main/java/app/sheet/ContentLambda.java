/*
 * Runs content with the composer and change value 0. When changed & 3 is 2 and r() is true, it
 * calls v() instead; it behaves the same as BoxedContentLambda.
 */
package app.sheet;

import kotlin.Unit;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final z0.a_2 content;

    public ContentLambda(z0.a_2 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        r0.l_2 composerImpl = (r0.l_2) composer;
        int changed = ((Number) integer).intValue();
        if ((changed & 3) == 2 && composerImpl.r()) {
            composerImpl.v();
        } else {
            Integer num = 0;
            content.invoke(composerImpl, num);
        }
        return Unit.INSTANCE;
    }
}
