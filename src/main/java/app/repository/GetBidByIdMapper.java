/*
 * Reduces a successful bid lookup to a success holding just the bid. invoke casts its first
 * argument to ScreenState.Success, and create stores it in a fresh copy. invokeSuspend unwraps the
 * data as a GetBidByIdResponse and wraps getBid() in a new ScreenState.Success. Nothing here
 * suspends, so invoke hands back the mapped state at once.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.network.pojo.booking.bids.GetBidByIdResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BidRepository$getBidById$3", f = "BidRepository.kt", l = {}, m = "invokeSuspend")
public final class GetBidByIdMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    public GetBidByIdMapper(int arity, Continuation continuation) {
        // The arity goes straight to SuspendLambda; create always passes 2, matching invoke's two
        // parameters.
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        GetBidByIdMapper getBidByIdMapper = new GetBidByIdMapper(2, continuation);
        // Each call gets its own copy holding that call's input.
        getBidByIdMapper.state = obj;
        return (Continuation<Unit>) (Continuation) getBidByIdMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GetBidByIdMapper) (Object) create((ScreenState.Success) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result given on resumption would be thrown here; invoke always passes Unit,
        // which goes through.
        ResultKt.throwOnFailure(obj);
        // Input that is not a ScreenState.Success, or data that is not a GetBidByIdResponse, fails
        // with ClassCastException; whatever getBid returns, null included, is wrapped unchanged.
        return new ScreenState.Success(((GetBidByIdResponse) ((ScreenState.Success) ((ScreenState) this.state)).data).getBid());
    }
}
