/*
 * Function0 that does nothing and returns Unit, for places that require a callback.
 */
package app.main.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpSuspendLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
