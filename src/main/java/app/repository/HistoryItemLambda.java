/*
 * Maps a successful history-item response to a Success that holds only its job. invoke makes a new
 * instance through create, stores the given Success in state and runs invokeSuspend at once, so
 * nothing suspends and each call has its own state.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.network.pojo.booking.history.HistoryItemResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.JobHistoryRepository$getHistoryItem$3", f = "JobHistoryRepository.kt", l = {}, m = "invokeSuspend")
public final class HistoryItemLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    // The arity is passed in; create passes 2, matching the two arguments that invoke takes.
    public HistoryItemLambda(int i, Continuation<? super HistoryItemLambda> continuation) {
        super(i, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object success, Object continuation) {
        return ((HistoryItemLambda) (Object) create((ScreenState.Success) success, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Nothing happens here for the Unit that invoke passes.
        ResultKt.throwOnFailure(obj);
        // A state that is not a Success wrapping a HistoryItemResponse fails these casts with
        // ClassCastException.
        return new ScreenState.Success(((HistoryItemResponse) ((ScreenState.Success) this.state).data).getJob());
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        HistoryItemLambda historyItemLambda = new HistoryItemLambda(2, (Continuation) continuation);
        historyItemLambda.state = obj;
        return (Continuation) historyItemLambda;
    }
}
