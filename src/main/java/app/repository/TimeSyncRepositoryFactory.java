/*
 * Builds a new TimeSyncRepository on every invoke; any sharing comes from the holder's Lazy.
 */
package app.repository;

import kotlin.jvm.functions.Function0;

public final class TimeSyncRepositoryFactory implements Function0<TimeSyncRepository> {
    @Override
    public final TimeSyncRepository invoke() {
        return new TimeSyncRepository();
    }
}
