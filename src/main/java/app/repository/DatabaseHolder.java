package app.repository;

import kotlin.Lazy;
import app.util.ServiceLocator;

public final class DatabaseHolder {
    public static final Lazy databaseLazy = ServiceLocator.lazyUnsynchronized(
        new LazyFactory(0)
    );

    /**
     * The value comes from LazyFactory index 0. The cast fails if it is another type.
     */
    public static ScheduledJobsRepository getDatabase() {
        return (ScheduledJobsRepository) DatabaseHolder.databaseLazy.getValue();
    }

    /**
     * The booking photo store (the repository injector's one), which the job photos screen reads.
     */
    public static BookingPhotoRepository getInstance() {
        return app.di.RepositoryInjectorHolder.getRepositoryInjector().getPhotosRepositoryLazy().getValue();
    }
}
