/*
 * Continuation that holds the state of RankInteractor.processRank between suspensions. It has more
 * saved slots than the other rank continuations: six L$ fields, including a Driver, a List and a
 * Serializable. label records the resume point and result the value received.
 */
package app.driver.interactors;

import com.telsaria.taxi.mobile.driver.db.data.Driver;

import java.io.Serializable;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: RankInteractor.kt */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.interactors.RankInteractor", f = "RankInteractor.kt", l = {352, 132, 140, 143, 144, 145, 149, 150, 151, 152, 158, 159}, m = "processRank")
public final class ProcessRankContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Driver L$2;
    public List L$3;
    public Serializable L$4;
    public Object L$5;
    public int label;
    public final RankInteractor owner;
    public Object result;

    public ProcessRankContinuation(RankInteractor rankInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.owner = rankInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resume. processRank is re-entered with null for both of
        // its leading arguments and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processRank(null, null, this);
    }
}
