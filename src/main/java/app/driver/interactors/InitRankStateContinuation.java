package app.driver.interactors;

import com.telsaria.taxi.mobile.driver.db.data.Rank;

import kotlinx.coroutines.sync.Mutex;

import cw.d_2;
import cw.f_2;

/* compiled from: RankInteractor.kt */
@f_2(c = "com.telsaria.taxi.mobile.driver.interactors.RankInteractor", f = "RankInteractor.kt", l = {352, 117, 118, 119}, m = "initRankState")
public final class InitRankStateContinuation extends d_2 {
    public Object L$0;
    public Mutex L$1;
    public Rank L$2;
    public int label;
    public final RankInteractor owner;
    public Object result;

    public InitRankStateContinuation(RankInteractor rankInteractor, d_2 continuation) {
        super(continuation);
        this.owner = rankInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the highest bit of label and keeps the lower bits. initRankState is re-entered with
        // a null first argument, so anything it needs comes from the saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.initRankState(null, this);
    }
}
