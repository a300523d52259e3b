/*
 * Holds the suspended state of getRadiusAtDropOff, which runs as
 * PriteLorTracker.findAtDropOffRadius. The booking, the drop-off distance and the drop-off radius
 * are kept here across suspensions. invokeSuspend records the resumed value and re-enters
 * findAtDropOffRadius with this frame.
 */
package app.service.jobs;

import com.telsaria.taxi.mobile.driver.db.data.Booking;
import com.telsaria.taxi.mobile.driver.service.PriteLorTracker;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.service.PriteLorService", f = "PriteLorService.kt", l = {360, 368}, m = "getRadiusAtDropOff")
public final class GetRadiusAtDropOffContinuation extends ContinuationImpl {
    public double dropOffDistance;
    public Object result;
    public int label;
    public final PriteLorTracker owner;
    public Booking booking;
    // Boxed so it can be null, unlike the primitive dropOffDistance, which always holds a number.
    public Double dropOffRadius;

    public GetRadiusAtDropOffContinuation(PriteLorTracker owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        MutableStateFlow<Integer> countdownSeconds =
                PriteLorTracker.countdownSeconds;
        return this.owner.findAtDropOffRadius(null, null, this);
    }
}
