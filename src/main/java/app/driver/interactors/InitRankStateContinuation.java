/*
 * Continuation that keeps the suspended state of RankInteractor.initRankState. label records where
 * to resume, result holds the value delivered on resume, and the L$ fields keep a Mutex, a Rank
 * and one further value alive across suspensions.
 */
package app.driver.interactors;

import com.telsaria.taxi.mobile.driver.db.data.Rank;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: RankInteractor.kt */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.interactors.RankInteractor", f = "RankInteractor.kt", l = {352, 117, 118, 119}, m = "initRankState")
public final class InitRankStateContinuation extends ContinuationImpl {
    public Object L$0;
    public Mutex L$1;
    public Rank L$2;
    public int label;
    public final RankInteractor owner;
    public Object result;

    public InitRankStateContinuation(RankInteractor rankInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.owner = rankInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this call as a resume of this continuation.
        // initRankState is then re-entered with null for its first argument and this object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.initRankState(null, this);
    }
}
