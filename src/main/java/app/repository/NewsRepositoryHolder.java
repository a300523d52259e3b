package app.repository;

import kotlin.Lazy;
import app.util.ServiceLocator;

public final class NewsRepositoryHolder {
    /**
     * Built on first getValue, then kept by Lazy.
     */
    public static final Lazy lazyNews = ServiceLocator.lazyUnsynchronized(DriverNewsManager::new);

    public static final DriverNewsManager getNewsRepository() {
        return (DriverNewsManager) lazyNews.getValue();
    }
}
