/*
 * Function0 that makes a new ManageAccountRepository on every invoke; keeping a single instance is
 * left to the Lazy in FactoryHolder.
 */
package app.repository;

import kotlin.jvm.functions.Function0;

public final class ManageAccountRepositoryFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new ManageAccountRepository();
    }
}
