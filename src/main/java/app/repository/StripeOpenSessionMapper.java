/*
 * Maps a successful session screen state to a successful state that holds only the session token.
 * Each invoke builds a fresh instance through create, stores the incoming ScreenState.Success in
 * state and runs invokeSuspend once with Unit. invokeSuspend never suspends: it rethrows a failed
 * resume value, then reads state's data as a StripeSessionResponse and wraps getToken() in a new
 * ScreenState.Success.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.network.pojo.payments.stripe.StripeSessionResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.StripeConnectRepository$openSession$3", f = "StripeConnectRepository.kt", l = {}, m = "invokeSuspend")
public final class StripeOpenSessionMapper extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object state;

    // The int is the lambda's arity; create always passes 2, for one value plus the continuation.
    public StripeOpenSessionMapper(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        StripeOpenSessionMapper stripeOpenSessionMapper = new StripeOpenSessionMapper(2, continuation);
        // Storing the input on the new instance keeps separate calls from sharing it.
        stripeOpenSessionMapper.state = obj;
        return (Continuation<Unit>) (Continuation) stripeOpenSessionMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast means any state that is not ScreenState.Success throws ClassCastException here
        // rather than being mapped.
        return ((StripeOpenSessionMapper) (Object) create((ScreenState.Success) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the resume value is a failed Result; Unit from invoke passes through.
        ResultKt.throwOnFailure(obj);
        // For example, a Success whose data is a session response with token T becomes Success(T);
        // data of another type throws ClassCastException.
        return new ScreenState.Success<>(((StripeSessionResponse) ((ScreenState.Success) this.state).data).getToken());
    }
}
