/*
 * Holds the suspended state of getRadiusAwayFromDrop, which runs as
 * PriteLorTracker.findDropOffRadiusLimit. It keeps a distance, a map location, the last stop and a
 * payload between suspensions. invokeSuspend saves the resumed value, flags the label and hands
 * this frame back to findDropOffRadiusLimit.
 */
package app.service.jobs;

import com.google.android.gms.maps.model.LatLng;
import com.telsaria.taxi.mobile.driver.service.PriteLorTracker;

import java.io.Serializable;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.service.PriteLorService", f = "PriteLorService.kt", l = {396, 399}, m = "getRadiusAwayFromDrop")
public final class GetRadiusAwayFromDropContinuation extends ContinuationImpl {
    public double distance;
    public Object result;
    public int label;
    public final PriteLorTracker owner;
    public LatLng location;
    public Object lastStop;
    // Stored under the broad Serializable type, like lastStop under Object, so code reading it
    // back needs a cast.
    public Serializable payload;

    public GetRadiusAwayFromDropContinuation(PriteLorTracker owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        MutableStateFlow<Integer> countdownSeconds =
                PriteLorTracker.countdownSeconds;
        return this.owner.findDropOffRadiusLimit(null, null, this);
    }
}
