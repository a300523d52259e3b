/*
 * Renders the held state's current value through iv.a_2.e and av.x2_2.a, reading it afresh on
 * every invocation.
 */
package app.functions;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final r0.z3_2<co.c_2> state;

    public ContentLambda(r0.q1_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int n2 = ((Number) p1).intValue();
        // Low bits equal to 2 (as in 2 or 6) together with c.r() true make it call c.v() and
        // render nothing.
        if ((n2 & 3) == 2) {
            r0.l_2 c = (r0.l_2) p0;
            if (c.r()) {
                c.v();
                return kotlin.Unit.INSTANCE;
            }
        }
        r0.l_2 c = (r0.l_2) p0;
        av.x2_2.a(iv.a_2.e(state.getValue(), c), null, c, 0, 2);
        return kotlin.Unit.INSTANCE;
    }
}
