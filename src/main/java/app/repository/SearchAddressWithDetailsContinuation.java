/*
 * Holds the suspended state of AddressRepository.updateLocation. owner keeps the repository,
 * result takes the resumed value, and invokeSuspend re-enters updateLocation with this frame so
 * that it carries on after the suspension.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Resumption frame for AddressRepository.updateLocation, which suspends at two
 * points.
 */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.AddressSearchRepository", f = "AddressSearchRepository.kt", l = {107, 117}, m = "searchAddressWithDetails")
public final class SearchAddressWithDetailsContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public AddressRepository owner;

    public final AddressRepository repository;

    // The caller's continuation becomes the completion that receives updateLocation's final value.
    public SearchAddressWithDetailsContinuation(AddressRepository addressSearchRepository, Continuation continuation) {
        super(continuation);
        this.repository = addressSearchRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit flags re-entry, and the low bits keep the label.
        this.state |= Integer.MIN_VALUE;
        return repository.updateLocation(null, null, false, this);
    }
}
