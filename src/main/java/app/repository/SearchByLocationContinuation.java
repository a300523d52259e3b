/*
 * Keeps the suspended state of an AddressRepository call. Each resume stores the outcome in result
 * and re-enters updateStop with this object, passing false for its boolean parameter.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.telsaria.taxi.mobile.driver.repository.AddressSearchRepository",
        f = "AddressSearchRepository.kt",
        l = {56, 66},
        m = "searchByLocation")
public final class SearchByLocationContinuation extends ContinuationImpl {
    // Repository slot for the re-entered method, separate from owner, which is set once and used
    // to re-enter.
    public AddressRepository repository;
    public Object result;
    public int state;

    public SearchByLocationContinuation(AddressRepository addressSearchRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = addressSearchRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the state machine as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        return owner.updateStop(null, null, null, false, this);
    }

    public final AddressRepository owner;
}
