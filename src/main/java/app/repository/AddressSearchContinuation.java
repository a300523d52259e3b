/*
 * Suspension frame for an AddressRepository call. invokeSuspend keeps the value the coroutine was
 * resumed with in result, marks the flag word, and re-enters updateStopComment with three nulls,
 * false and this frame as the continuation.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.AddressSearchRepository", f = "AddressSearchRepository.kt", l = {35, 45}, m = "searchByString")
public final class AddressSearchContinuation extends ContinuationImpl {
    public AddressRepository addressSearchRepository;
    public Object result;
    public int suspendFlags;
    public final AddressRepository repository;

    public AddressSearchContinuation(AddressRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so a flag word
        // of 1 becomes -2147483647.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.updateStopComment(null, null, null, false, this);
    }
}
