package app.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorCallback implements Function1 {
    public final g9.a_2 failure;

    public ErrorCallback(g9.a_2 failure) {
        this.failure = failure;
    }

    /**
     * Ignores the throwable; each call triggers failure.a() once.
     */
    @Override
    public final Object invoke(Object throwable) {
        this.failure.a();
        return Unit.INSTANCE;
    }
};
