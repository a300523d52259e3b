/*
 * Suspension frame for UpdateRepository.checkForAppUpdate, which takes only the continuation.
 * invokeSuspend stores the resumed value, sets the sign bit of suspendFlags and passes itself back
 * into checkForAppUpdate on the final repositoryCopy.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.repository.UpdateRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.UpdateRepository", f = "UpdateRepository.kt", l = {103, 116, 126}, m = "checkGooglePlayUpdates")
public final class UpdateGooglePlayContinuation extends ContinuationImpl {
    public UpdateRepository repository;
    public Object result;
    public int suspendFlags;
    public final UpdateRepository repositoryCopy;

    public UpdateGooglePlayContinuation(UpdateRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repositoryCopy = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A flag word of 3 becomes -2147483645 once bit 31 is set.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repositoryCopy.checkForAppUpdate(this);
    }
}
