/*
 * Keeps the suspended state of an InstructionSyncRepository send. Each resume stores the outcome
 * in data and re-enters sendBookingInstructions with this object, which continues from the point
 * in state.
 */
package app.repository;

import java.util.List;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.telsaria.taxi.mobile.driver.repository.InstructionRepository",
        f = "InstructionRepository.kt",
        l = {511, 159},
        m = "sendBookingInstructionLockingSync")
public final class SendBookingInstructionContinuation extends ContinuationImpl {
    public Object result;
    public List jobs;
    // A Mutex, a boolean and a job list are kept across suspensions so they are still there when
    // the coroutine resumes; this class never touches them.
    public Mutex mutex;
    public boolean locked;
    public Object data;
    public int state;

    public SendBookingInstructionContinuation(InstructionSyncRepository instructionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = instructionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // Marks the state machine as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        return owner.sendBookingInstructions(null, false, this);
    }

    public final InstructionSyncRepository owner;
}
