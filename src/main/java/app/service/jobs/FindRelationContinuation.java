/*
 * Holds the suspended state of the findRelation coroutine, which resumes through the static
 * PriteLorTracker.resolveRelationType. Besides the booking, location and driver settings, it keeps
 * an iterator over stops plus the current and last stop. A walk through that iterator can
 * therefore pause and continue from the same position after resuming.
 */
package app.service.jobs;

import android.location.Location;

import com.telsaria.taxi.mobile.driver.db.data.Booking;
import com.telsaria.taxi.mobile.driver.db.data.Stop;
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings;
import com.telsaria.taxi.mobile.driver.service.PriteLorTracker;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.service.PriteLorService", f = "PriteLorService.kt", l = 210, m = "findRelation")
public final class FindRelationContinuation extends ContinuationImpl {
    public Object lastStop;
    public Object result;
    public int label;
    public final PriteLorTracker owner;
    public PriteLorTracker tracker;
    public Booking booking;
    public Stop stop;
    public Location location;
    public DriverSettings settings;
    public Iterator stops;

    public FindRelationContinuation(PriteLorTracker owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // The static method needs the receiver, so owner goes in explicitly, with this frame as
        // the continuation.
        return PriteLorTracker.resolveRelationType(owner, null, null, null, null, this);
    }
}
