/*
 * Returns a boxed Long of 1000 when caseIndex is 0 and Unit for any other index.
 */
package app.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayLambda implements Function0 {
    public final int caseIndex;

    public DelayLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            // Autoboxed to Long, so callers must cast the result to Long, not Integer.
            case 0:return 1000L;
        }
        return Unit.INSTANCE;
    }
};
