/*
 * Resume state for a suspended saveLocation call on DriverLocationRepository. invokeSuspend stores
 * the delivered value, marks the label and re-enters saveLocation with this object as the
 * continuation.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.LocationRepository", f = "LocationRepository.kt", l = 36, m = "saveLocationInDb")
public final class SaveLocationInDbContinuation extends ContinuationImpl {

    public Object resultState;
    public final DriverLocationRepository repository;
    public int continuationLabel;

    public SaveLocationInDbContinuation(DriverLocationRepository locationRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = locationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultState = obj;
        // The OR sets only the sign bit, so the resume point is kept.
        this.continuationLabel |= Integer.MIN_VALUE;
        // Returns the call's result as is, including COROUTINE_SUSPENDED.
        return repository.saveLocation(null, this);
    }
}
