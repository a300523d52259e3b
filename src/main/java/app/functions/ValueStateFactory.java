/*
 * Builds an fv.a_2 from (Boolean, String) arguments, passing them in the other order: text first,
 * then the flag.
 */
package app.functions;

public final class ValueStateFactory implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        return new fv.a_2((String) p1, ((Boolean) p0).booleanValue());
    }
}
