/*
 * Returns a boxed Long of 1000 for caseIndex 0 and a new PositionModule for any other index.
 */
package app.location;

import app.modules.PositionModule;

import kotlin.jvm.functions.Function0;

import providers.AppContext;

public final class IntervalFactory implements Function0 {
    public final int caseIndex;

    public IntervalFactory(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            // Autoboxed to Long; callers must cast the result to Long.
            case 0:return 1000L;
        }
        AppContext appContext = AppContext.instance;
        return new PositionModule();
    }
};
