/*
 * A one-argument callback that cancels a Play services cancellation token source whenever it is
 * invoked.
 */
package app.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorCallback implements Function1 {
    /**
     * Cancelling this source signals cancellation to any task that was given its token.
     */
    public final com.google.android.gms.tasks.CancellationTokenSource failure;

    public ErrorCallback(com.google.android.gms.tasks.CancellationTokenSource failure) {
        this.failure = failure;
    }

    /**
     * Ignores the throwable; each call cancels the token source once.
     */
    @Override
    public final Object invoke(Object throwable) {
        this.failure.cancel();
        return Unit.INSTANCE;
    }
};
