/*
 * Suspended state for ElectricVehicleRepository.updateMileage with two suspension points, keeping
 * the repository in L$0 and the step in label. Each resume stores the value in result, flags label
 * and re-enters addMileage on this$0 with this continuation.
 */
package app.repository;

import app.driver.jobs.ElectricVehicleRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.ElectricVehicleRepository", f = "ElectricVehicleRepository.kt", l = {30, 29}, m = "updateMileage")
public final class UpdateMileageContinuation extends ContinuationImpl {
    public ElectricVehicleRepository L$0;
    public int label;
    public final ElectricVehicleRepository this$0;
    
    public UpdateMileageContinuation(ElectricVehicleRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repository;
    }
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.addMileage(0, this);
    }
    
    // The value this continuation was resumed with.
    public java.lang.Object result;
}
