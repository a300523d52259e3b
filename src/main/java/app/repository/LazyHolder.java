/*
 * Shares one ReportRepository, which DependencyFactory creates when the Lazy is first read.
 */
package app.repository;

import app.util.ServiceLocator;

import kotlin.Lazy;

public final class LazyHolder {
    public static final Lazy<ReportRepository> lazyInstance = ServiceLocator.lazyUnsynchronized(new DependencyFactory());
}
