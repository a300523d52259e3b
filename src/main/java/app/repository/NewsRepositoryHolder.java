package app.repository;

import kotlin.Lazy;
import lambdas.MergedSupplier;
import app.util.ServiceLocator;

public final class NewsRepositoryHolder {
    /**
     * Built from MergedSupplier(1) on first getValue, then kept by Lazy.
     */
    public static final Lazy lazyNews = ServiceLocator.lazyUnsynchronized(new MergedSupplier(1));

    public static final NewsRepository getNewsRepository() {
        return (NewsRepository) lazyNews.getValue();
    }
}
