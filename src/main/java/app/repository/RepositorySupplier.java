/*
 * Function0 returning the value of the repository injector's getManageLazy Lazy; when that value
 * is built is left to that Lazy.
 */
package app.repository;

import app.di.RepositoryInjectorHolder;
import kotlin.jvm.functions.Function0;

public final class RepositorySupplier implements Function0 {
    @Override
    public final Object invoke() {
        // A value of any type other than DriverRepository fails here with ClassCastException.
        return (DriverRepository) RepositoryInjectorHolder.getRepositoryInjector().getManageLazy().getValue();
    }
}
