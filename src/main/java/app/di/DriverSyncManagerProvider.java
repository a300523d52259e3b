/*
 * Returns a new BookingSyncService on every invoke; nothing is cached between calls.
 */
package app.di;

import app.repository.BookingSyncService;
import kotlin.jvm.functions.Function0;

public final class DriverSyncManagerProvider implements Function0 {

    @Override // functions.Function0
    public final Object invoke() {
        return new BookingSyncService();
    }
}
