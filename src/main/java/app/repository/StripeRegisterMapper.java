/*
 * Maps a successful register screen state to a successful state that holds only the success value
 * of the response. Each invoke builds a fresh instance through create, stores the incoming
 * ScreenState.Success in state and runs invokeSuspend once with Unit. invokeSuspend never
 * suspends: it rethrows a failed resume value, then reads state's data as a ResultResponse and
 * wraps getSuccess() in a new ScreenState.Success.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.network.pojo.booking.ResultResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.StripeConnectRepository$register$3", f = "StripeConnectRepository.kt", l = {}, m = "invokeSuspend")
public final class StripeRegisterMapper extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object state;

    // The int is the lambda's arity; create always passes 2, for the value plus the continuation.
    public StripeRegisterMapper(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        StripeRegisterMapper stripeRegisterMapper = new StripeRegisterMapper(2, continuation);
        // Keeping the input on the new instance means concurrent calls do not overwrite each
        // other's state.
        stripeRegisterMapper.state = obj;
        return (Continuation<Unit>) (Continuation) stripeRegisterMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A state that is not ScreenState.Success throws ClassCastException at this cast.
        return ((StripeRegisterMapper) (Object) create((ScreenState.Success) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if resumed with a failed Result; the Unit passed by invoke goes through.
        ResultKt.throwOnFailure(obj);
        // For example, a Success whose data is a ResultResponse with success S becomes Success(S);
        // data of another type throws ClassCastException.
        return new ScreenState.Success<>(((ResultResponse) ((ScreenState.Success) this.state).data).getSuccess());
    }
}
