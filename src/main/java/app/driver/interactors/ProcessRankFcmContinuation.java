/*
 * Continuation that keeps the state of RankInteractor.processRankFcm across suspensions. L$0 holds
 * a RankInteractor and L$1 a RankPayload, while label and result carry the resume point and the
 * delivered value.
 */
package app.driver.interactors;

import com.telsaria.taxi.mobile.driver.db.data.RankPayload;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: RankInteractor.kt */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.interactors.RankInteractor", f = "RankInteractor.kt", l = {175, 178}, m = "processRankFcm")
public final class ProcessRankFcmContinuation extends ContinuationImpl {
    public RankInteractor L$0;
    public RankPayload L$1;
    public int label;
    public final RankInteractor owner;
    public Object result;

    public ProcessRankFcmContinuation(RankInteractor rankInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.owner = rankInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resume. processRankFcm is called again with a null payload
        // argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processRankFcm(null, this);
    }
}
