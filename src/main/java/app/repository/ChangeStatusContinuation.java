/*
 * Resume state for a suspended DriverRepository status change. invokeSuspend saves the delivered
 * value, marks the label and re-enters updateDriverStatus with this object as its continuation.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.db.data.DriverExecutionStatus;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.DriverRepository", f = "DriverRepository.kt", l = {60, 70}, m = "changeStatus")
public final class ChangeStatusContinuation extends ContinuationImpl {

    public Object resultState;
    public final DriverRepository repository;
    public int continuationLabel;
    public DriverRepository driverRepository;
    // Slot for the requested DriverExecutionStatus. This class never writes it.
    public DriverExecutionStatus newStatus;

    public ChangeStatusContinuation(DriverRepository driverRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = driverRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultState = obj;
        // Only bit 31 is added, so the resume point kept in the low bits is unchanged.
        this.continuationLabel |= Integer.MIN_VALUE;
        // Hands back the re-entered call's result as is, including the suspended marker.
        return repository.updateDriverStatus(null, this);
    }
}
