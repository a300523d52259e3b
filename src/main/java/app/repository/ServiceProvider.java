package app.repository;

import app.util.ServiceLocator;
import kotlin.Lazy;

public final class ServiceProvider {
    /**
     * Built on the first getService call, then the same InstructionSyncRepository is returned.
     */
    public static final Lazy lazyService = ServiceLocator.lazyUnsynchronized(new ProviderFactory());

    public static final InstructionSyncRepository getService() {
        return (InstructionSyncRepository) lazyService.getValue();
    }
}
