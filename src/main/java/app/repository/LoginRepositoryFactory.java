/*
 * Function0 that returns the LoginRepository held in LHolder's lazy. The cast throws
 * ClassCastException if that lazy holds any other type.
 */
package app.repository;

import app.di.LHolder;
import kotlin.jvm.functions.Function0;

public final class LoginRepositoryFactory implements Function0 {
    @Override
    public final Object invoke() {
        return (LoginRepository) LHolder.getL().loginRepositoryLazy.getValue();
    }
}
