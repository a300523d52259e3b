/*
 * Resume state for a suspended sendLocationToServer2 call on DriverLocationRepository.
 * invokeSuspend stores the resume value, marks the label and re-enters that method with this
 * object as its only argument.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.LocationRepository", f = "LocationRepository.kt", l = {46, 48, 55}, m = "sendLocationsToServer")
public final class SendLocationsToServerContinuation extends ContinuationImpl {

    public Object resultState;
    public final DriverLocationRepository repository;
    public Object savedObject;
    public int continuationLabel;
    // Receives the value delivered on resume; resultState and savedObject are slots this class
    // never writes.
    public Object resultState2;

    public SendLocationsToServerContinuation(DriverLocationRepository locationRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = locationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultState2 = obj;
        // Sets only the sign bit: a label of 2 becomes -2147483646 and still reads 2 in its low
        // bits.
        this.continuationLabel |= Integer.MIN_VALUE;
        return repository.sendLocationToServer2(this);
    }
}
