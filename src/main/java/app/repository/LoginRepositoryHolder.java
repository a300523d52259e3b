/*
 * Keeps a static Lazy from LoginRepositoryFactory and gives typed access to its value.
 */
package app.repository;

import app.util.ServiceLocator;

import kotlin.Lazy;

public final class LoginRepositoryHolder {
    public static final Lazy lazyInstance = ServiceLocator.lazyUnsynchronized(new LoginRepositoryFactory());

    /**
     * The Lazy is raw, so the value is cast; a wrong type would throw ClassCastException here.
     */
    public static final LoginRepository getInstance() {
        return (LoginRepository) lazyInstance.getValue();
    }
}
