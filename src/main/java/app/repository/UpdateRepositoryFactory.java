/*
 * Creates a new UpdateRepository on every invoke, so each call returns a distinct instance.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.repository.UpdateRepository;

import kotlin.jvm.functions.Function0;

public final class UpdateRepositoryFactory implements Function0 {
    
    @java.lang.Override()
    public final java.lang.Object invoke() {
        return new UpdateRepository();
    }
}
