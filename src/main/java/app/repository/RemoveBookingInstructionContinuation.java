/*
 * Resume state for a suspended removeBookingInstruction on StateRepository. invokeSuspend saves
 * the resume value, flags the label and calls the static removeBookingInstruction with the
 * repository as an explicit argument and this object as the continuation. Slots keep an id, a list
 * of instructions and two intermediate values across suspensions.
 */
package app.repository;

import java.util.List;
import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.StateRepository", f = "StateRepository.kt", l = {419, 420, 424, 428}, m = "removeBookingInstruction")
public final class RemoveBookingInstructionContinuation extends ContinuationImpl {

    public Object resultState;
    public final StateRepository repository;
    public int continuationLabel;
    public UUID id;
    public Object resultState2;
    // Receives the resume value; resultState and resultState2 are never written by this class.
    public Object resultState3;
    public List instructions;

    public RemoveBookingInstructionContinuation(StateRepository stateRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = stateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultState3 = obj;
        // Sets bit 31 only; the lower resume bits are unchanged.
        this.continuationLabel |= Integer.MIN_VALUE;
        // Passes the static call's result, or the suspended marker, straight through.
        return StateRepository.removeBookingInstruction(repository, null, null, null, this);
    }
}
