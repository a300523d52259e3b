/*
 * A no-argument function chosen by its constructor id.
 */
package providers;

import app.di.ActivityClassProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionalProvider implements Function0 {
    public final int id;

    public OptionalProvider(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 yields a new ActivityClassProvider per call, and every other id yields Unit, so a
        // wrong id gives no error, only Unit.
        switch (this.id) {
            case 0: {
                AppContext current = AppContext.instance;
                return new ActivityClassProvider();
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
