/*
 * Holds the paused state of the view model's map-state preparation so the work can resume where it
 * stopped. On resume it stores the incoming value and calls loadMapState again, passing itself as
 * the continuation.
 */
package app.job.scheduled;

import com.telsaria.taxi.mobile.driver.ui.job.scheduled.vm.ScheduledJobDetailsViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: ScheduledJobDetailsViewModel.kt */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.ui.job.scheduled.vm.ScheduledJobDetailsViewModel", f = "ScheduledJobDetailsViewModel.kt", l = 198, m = "prepareMapState")
public final class PrepareMapStateContinuation extends ContinuationImpl {
    public final ScheduledJobDetailsViewModel model;
    /**
     * A slot for the view model that lasts across suspensions; nothing in this class writes it.
     */
    public ScheduledJobDetailsViewModel savedModel;
    public Object result;
    public int label;
    public PrepareMapStateContinuation(ScheduledJobDetailsViewModel model, ContinuationImpl continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as being resumed, so loadMapState can
        // reuse it instead of building a new continuation around the caller.
        this.label |= Integer.MIN_VALUE;
        return ScheduledJobDetailsViewModel.loadMapState(this.model, this);
    }
}
