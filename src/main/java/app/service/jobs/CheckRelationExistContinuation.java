/*
 * Holds the suspended state of PriteLorTracker.checkRelationExist so that coroutine can resume
 * where it paused. When the awaited work finishes, invokeSuspend stores its value, flags the label
 * and calls back into checkRelationExist with this frame. The method then carries on from the
 * booking, pickup, drop-off and job status saved here instead of from fresh arguments.
 */
package app.service.jobs;

import com.google.android.gms.maps.model.LatLng;
import com.telsaria.taxi.mobile.driver.db.data.Booking;
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus;
import com.telsaria.taxi.mobile.driver.service.PriteLorTracker;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.service.PriteLorService", f = "PriteLorService.kt", l = {267, 277}, m = "checkRelationExist")
public final class CheckRelationExistContinuation extends ContinuationImpl {
    public Object result;
    // State index of the suspended method; invokeSuspend sets its sign bit to flag a resume.
    public int label;
    public final PriteLorTracker owner;
    public Booking booking;
    public LatLng dropOff;
    public JobStatus jobStatus;
    public LatLng pickup;

    public CheckRelationExistContinuation(PriteLorTracker owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        MutableStateFlow<Integer> countdownSeconds = PriteLorTracker.countdownSeconds;
        return owner.checkRelationExist(null, null, null, null, null, this);
    }
}
