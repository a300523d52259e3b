/*
 * Carries the suspended state of saveMeterPriceAtPickupOrPob, keeping the job status while it is
 * suspended. It resumes that work by calling updateMeterPrice with this object.
 */
package app.job.edit;

import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus;
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.AtPickupOrPobMeterPriceActionViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.ui.job.edit.vm.AtPickupOrPobMeterPriceActionViewModel", f = "AtPickupOrPobMeterPriceActionViewModel.kt", l = 44, m = "saveMeterPriceAtPickupOrPob")
public final class AtPickupMeterPriceContinuation extends ContinuationImpl {
    public JobStatus jobStatus;
    public Object result;
    public int state;
    public final AtPickupOrPobMeterPriceActionViewModel model;

    public AtPickupMeterPriceContinuation(AtPickupOrPobMeterPriceActionViewModel model, ContinuationImpl completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks a resume, so updateMeterPrice continues from this object's saved step
        // instead of starting over.
        state |= 0x80000000;
        return AtPickupOrPobMeterPriceActionViewModel.updateMeterPrice(model, null, null, null, this);
    }
}
