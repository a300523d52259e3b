/*
 * Continuation that holds the state of RankInteractor.processRankInstruction between suspensions.
 * L$0 saves a RankInteractor and L$1 a DriverStatusUpdated instruction, and label and result track
 * the resume point and the value received.
 */
package app.driver.interactors;

import com.telsaria.taxi.mobile.driver.db.data.instruction.common.DriverStatusUpdated;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: RankInteractor.kt */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.interactors.RankInteractor", f = "RankInteractor.kt", l = {103, 106, 108}, m = "processRankInstruction")
public final class ProcessRankInstructionContinuation extends ContinuationImpl {
    public RankInteractor L$0;
    public DriverStatusUpdated L$1;
    public int label;
    public final RankInteractor owner;
    public Object result;

    public ProcessRankInstructionContinuation(RankInteractor rankInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.owner = rankInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Same effect as label |= Integer.MIN_VALUE: the sign bit is set to flag a resume before
        // processRankInstruction is re-entered with null and this object.
        this.label = Integer.MIN_VALUE | this.label;
        return this.owner.processRankInstruction(null, this);
    }
}
