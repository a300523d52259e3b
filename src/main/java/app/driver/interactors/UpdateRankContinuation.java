/*
 * Continuation that holds the state of RankInteractor.updateRank across suspensions. L$0 keeps a
 * RankInteractor and L$1 a LatLng position, while label records the resume point and result the
 * delivered value.
 */
package app.driver.interactors;

import com.google.android.gms.maps.model.LatLng;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: RankInteractor.kt */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.interactors.RankInteractor", f = "RankInteractor.kt", l = {278, 279, 281, 284}, m = "updateRank")
public final class UpdateRankContinuation extends ContinuationImpl {
    public RankInteractor L$0;
    public LatLng L$1;
    public int label;
    public final RankInteractor owner;
    public Object result;

    public UpdateRankContinuation(RankInteractor rankInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.owner = rankInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Equivalent to OR-ing in Integer.MIN_VALUE: the sign bit flags a resume. updateRank takes
        // only a continuation, so this object is passed alone.
        this.label = Integer.MIN_VALUE | this.label;
        return this.owner.updateRank(this);
    }
}
