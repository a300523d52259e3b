/*
 * Keeps one static Lazy that gets an ImageUriLoader from DownloadsRepositoryFactory through
 * ServiceLocator.lazyUnsynchronized.
 */
package app.repository;

import app.util.ServiceLocator;

import kotlin.Lazy;

public final class DownloadsRepositoryHolder {
    public static final Lazy<ImageUriLoader> lazyInstance = ServiceLocator.lazyUnsynchronized(new DownloadsRepositoryFactory());
}
