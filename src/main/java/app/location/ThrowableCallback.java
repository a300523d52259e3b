package app.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrowableCallback implements Function1 {
    public final g9.a_2 failure;

    public ThrowableCallback(g9.a_2 failure) {
        this.failure = failure;
    }

    /**
     * The throwable argument is ignored; every invocation calls failure.a() and returns Unit.
     */
    @Override
    public final Object invoke(Object throwable) {
        this.failure.a();
        return Unit.INSTANCE;
    }
};
