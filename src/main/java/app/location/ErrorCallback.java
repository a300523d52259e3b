package app.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorCallback implements Function1 {
    public final com.google.android.gms.tasks.CancellationTokenSource failure;

    public ErrorCallback(com.google.android.gms.tasks.CancellationTokenSource failure) {
        this.failure = failure;
    }

    /**
     * Ignores the throwable; each call triggers failure.a() once.
     */
    @Override
    public final Object invoke(Object throwable) {
        this.failure.getToken();
        return Unit.INSTANCE;
    }
};
