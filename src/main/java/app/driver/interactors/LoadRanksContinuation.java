/*
 * Continuation that holds the state of RankInteractor.loadRanks across suspensions. L$0 keeps a
 * RankInteractor, label the resume point and result the value received.
 */
package app.driver.interactors;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: RankInteractor.kt */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.interactors.RankInteractor", f = "RankInteractor.kt", l = {261, 262}, m = "loadRanks")
public final class LoadRanksContinuation extends ContinuationImpl {
    public RankInteractor L$0;
    public int label;
    public final RankInteractor owner;
    public Object result;

    public LoadRanksContinuation(RankInteractor rankInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.owner = rankInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume. loadRanks takes only a continuation, so this object is its
        // sole argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadRanks(this);
    }
}
