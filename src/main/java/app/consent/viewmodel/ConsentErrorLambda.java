/*
 * No-argument callback that passes the Throwable held in field b of the captured error holder to
 * the onError function.
 */
package app.consent.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConsentErrorLambda implements Function0 {

    public final eq.a_2 errorHolder;
    public final Function1 val$onError;

    public ConsentErrorLambda(eq.a_2 errorHolder, Function1 onError) {
        this.val$onError = onError;
        this.errorHolder = errorHolder;
    }

    @Override
    public final Object invoke() {
        // The holder is cast to eq.a_2.a_3 at call time, so invoking this with a holder of another
        // eq.a_2 type throws ClassCastException.
        Throwable throwable = ((eq.a_2.a_3) this.errorHolder).b;
        this.val$onError.invoke(throwable);
        return Unit.INSTANCE;
    }
}
