/*
 * Holds the suspended state of handleEvent, which resumes through the static
 * PriteLorTracker.changeStatusAndEmit. The event, booking, job status and a tracker reference are
 * saved here so the work can continue after a suspension. invokeSuspend stores the resumed value,
 * flags the label as a resume and passes this frame back.
 */
package app.service.jobs;

import com.telsaria.taxi.mobile.driver.db.data.Booking;
import com.telsaria.taxi.mobile.driver.db.data.PriteLorEvent;
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus;
import com.telsaria.taxi.mobile.driver.service.PriteLorTracker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.service.PriteLorService", f = "PriteLorService.kt", l = {554, 562}, m = "handleEvent")
public final class HandleEventContinuation extends ContinuationImpl {
        public Object result;
        public int label;
        public final PriteLorTracker owner;
        // A separate, writable slot, apart from owner, which is the final receiver fixed at
        // construction.
        public PriteLorTracker tracker;
        public PriteLorEvent event;
        public Booking booking;
        public JobStatus jobStatus;

        public HandleEventContinuation(PriteLorTracker owner, ContinuationImpl continuation) {
            super(continuation);
            this.owner = owner;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            this.label |= Integer.MIN_VALUE;
            return PriteLorTracker.changeStatusAndEmit(this.owner, null, null, this);
        }
    }
