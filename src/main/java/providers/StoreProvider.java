/*
 * A no-argument function whose output depends on the id it was built with.
 */
package providers;

import app.di.BookingPhotoMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoreProvider implements Function0 {
    public final int id;

    public StoreProvider(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // When id is 0, a fresh BookingPhotoMapper is made on each call; for any other id the
        // caller gets Unit.
        switch (this.id) {
            case 0: {
                AppContext current = AppContext.instance;
                return new BookingPhotoMapper();
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
