/*
 * Keeps one static Lazy that gets its AddressRepository from AddressRepositoryFactory through
 * ServiceLocator.lazyUnsynchronized.
 */
package app.repository;

import app.util.ServiceLocator;

import kotlin.Lazy;

public final class AddressRepositoryHolder {
    public static final Lazy<AddressRepository> lazyInstance = ServiceLocator.lazyUnsynchronized(new AddressRepositoryFactory());
}
