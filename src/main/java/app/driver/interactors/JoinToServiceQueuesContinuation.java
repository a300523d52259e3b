/*
 * Continuation that keeps the suspended state of RankInteractor.joinToServiceQueues: the resume
 * point in label, the delivered value in result and one saved value in L$0.
 */
package app.driver.interactors;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: RankInteractor.kt */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.interactors.RankInteractor", f = "RankInteractor.kt", l = {306, 313}, m = "joinToServiceQueues")
public final class JoinToServiceQueuesContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final RankInteractor owner;
    public Object result;

    public JoinToServiceQueuesContinuation(RankInteractor rankInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.owner = rankInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set in label marks a resume. joinToServiceQueues is called again with a
        // null first argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.joinToServiceQueues(null, this);
    }
}
