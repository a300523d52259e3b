/*
 * Keeps a Lazy whose value ManageAccountRepositoryFactory builds on first access.
 */
package app.repository;

import kotlin.Lazy;
import app.util.ServiceLocator;

public final class FactoryHolder {
    public static final Lazy manageAccountRepository = ServiceLocator.lazyUnsynchronized(new ManageAccountRepositoryFactory());
}
