package app.driver.interactors;

import com.telsaria.taxi.mobile.driver.db.data.instruction.common.DriverStatusUpdated;

import cw.d_2;
import cw.f_2;

/* compiled from: RankInteractor.kt */
@f_2(c = "com.telsaria.taxi.mobile.driver.interactors.RankInteractor", f = "RankInteractor.kt", l = {103, 106, 108}, m = "processRankInstruction")
public final class ProcessRankInstructionContinuation extends d_2 {
    public RankInteractor L$0;
    public DriverStatusUpdated L$1;
    public int label;
    public final RankInteractor owner;
    public Object result;

    public ProcessRankInstructionContinuation(RankInteractor rankInteractor, d_2 continuation) {
        super(continuation);
        this.owner = rankInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the highest bit of label and keeps the lower bits, then re-enters
        // processRankInstruction with a null first argument. Any state it needs must come from
        // these fields.
        this.label = Integer.MIN_VALUE | this.label;
        return this.owner.processRankInstruction(null, this);
    }
}
