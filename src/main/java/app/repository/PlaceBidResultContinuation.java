/*
 * Maps a successful bid response to a ScreenState.Success holding only the response's success
 * value, clearing the repository's cache field along the way. create binds a fresh instance to the
 * same repository and stores the argument in L$0, and invoke runs create then invokeSuspend, so
 * each call works on its own copy of the response.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.network.pojo.booking.bids.PlaceBidResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BidRepository$placeBid$3", f = "BidRepository.kt", l = {}, m = "invokeSuspend")
public final class PlaceBidResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final BidRepository $repository;
    
    public PlaceBidResultContinuation(BidRepository bidRepository, Continuation<? super PlaceBidResultContinuation> continuation) {
        // Arity 2 matches Function2: the response and the completion.
        super(2, (Continuation) continuation);
        this.$repository = bidRepository;
    }
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        // Rethrows if this step was resumed with a failure, before L$0 is read.
        ResultKt.throwOnFailure(result);
        ScreenState.Success response = (ScreenState.Success) this.L$0;
        // Cleared on every successful response, before the result is built.
        this.$repository.cache = null;
        return new ScreenState.Success<>(((PlaceBidResponse) response.data).getSuccess());
    }
    
    @java.lang.Override()
    public final Continuation<Unit> create(java.lang.Object value, Continuation<?> continuation) {
        PlaceBidResultContinuation lambda = new PlaceBidResultContinuation(this.$repository, (Continuation) continuation);
        lambda.L$0 = value;
        return (Continuation<Unit>) (Continuation) lambda;
    }
    
    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object value, java.lang.Object continuation) {
        return ((PlaceBidResultContinuation) (java.lang.Object) create((ScreenState.Success) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
