/*
 * Exposes one UpdateRepository, built by UpdateRepositoryFactory on the first getUpdateRepository
 * call and then returned from the Lazy on later calls.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.repository.UpdateRepository;
import app.util.ServiceLocator;
import kotlin.Lazy;

public final class UpdateRepositoryProvider {
    public static final Lazy lazyUpdateRepository = ServiceLocator.lazyUnsynchronized(new UpdateRepositoryFactory());

    public static final UpdateRepository getUpdateRepository() {
        return (UpdateRepository) lazyUpdateRepository.getValue();
    }
}
