/*
 * Reports whether an Integer argument is non-null. A non-null argument of any other type fails the
 * cast with ClassCastException.
 */
package app.functions;

import kotlin.jvm.functions.Function1;

public final class IsNotNullPredicate implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Number index = (Integer) obj;
        return index != null;
    }
}
