package app.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrowableCallback implements Function1 {
    public final com.google.android.gms.tasks.CancellationTokenSource failure;

    public ThrowableCallback(com.google.android.gms.tasks.CancellationTokenSource failure) {
        this.failure = failure;
    }

    /**
     * The throwable argument is ignored; every invocation cancels the token source and returns Unit.
     */
    @Override
    public final Object invoke(Object throwable) {
        this.failure.cancel();
        return Unit.INSTANCE;
    }
};
