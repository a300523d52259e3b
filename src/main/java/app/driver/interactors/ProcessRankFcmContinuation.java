package app.driver.interactors;

import com.telsaria.taxi.mobile.driver.db.data.RankPayload;

import cw.d_2;
import cw.f_2;

/* compiled from: RankInteractor.kt */
@f_2(c = "com.telsaria.taxi.mobile.driver.interactors.RankInteractor", f = "RankInteractor.kt", l = {175, 178}, m = "processRankFcm")
public final class ProcessRankFcmContinuation extends d_2 {
    public RankInteractor L$0;
    public RankPayload L$1;
    public int label;
    public final RankInteractor owner;
    public Object result;

    public ProcessRankFcmContinuation(RankInteractor rankInteractor, d_2 continuation) {
        super(continuation);
        this.owner = rankInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the highest bit of label and keeps the lower bits. processRankFcm is re-entered
        // with a null first argument, so the payload comes from L$1.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processRankFcm(null, this);
    }
}
