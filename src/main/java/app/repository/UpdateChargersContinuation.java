/*
 * Holds the state of ElectricVehicleRepository.updateChargers across three suspension points: the
 * repository in L$0 and L$2, a Date in L$1 and the step in label. Each resume stores the value in
 * result, flags label and re-enters updateChargingStations on this$0.
 */
package app.repository;

import app.driver.jobs.ElectricVehicleRepository;

import java.util.Date;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.ElectricVehicleRepository", f = "ElectricVehicleRepository.kt", l = {39, 44, 43}, m = "updateChargers")
public final class UpdateChargersContinuation extends ContinuationImpl {
    public ElectricVehicleRepository L$0;
    public Date L$1;
    public ElectricVehicleRepository L$2;
    public int label;
    // The repository instance the resumed method runs on.
    public final ElectricVehicleRepository this$0;
    
    public UpdateChargersContinuation(ElectricVehicleRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repository;
    }
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateChargingStations(this);
    }
    
    public java.lang.Object result;
}
