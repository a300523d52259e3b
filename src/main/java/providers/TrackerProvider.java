/*
 * A no-argument function whose behaviour is fixed by the id passed at construction.
 */
package providers;

import app.di.BookingDelegateFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackerProvider implements Function0 {
    public final int id;

    public TrackerProvider(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only id 0 builds something, a new BookingDelegateFactory on each call; all other ids
        // return Unit.
        switch (this.id) {
            case 0: {
                AppContext current = AppContext.instance;
                return new BookingDelegateFactory();
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
