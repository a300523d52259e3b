/*
 * Suspend lambda that takes a successful state holding a ResultResponse and returns a new
 * ScreenState.Success that wraps only the response's success field. invoke creates a fresh
 * instance through create, which stores the incoming state in value, then runs its invokeSuspend
 * straight away with Unit. The lambda has no suspension point, and throwOnFailure rethrows a
 * failed resume value.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.network.pojo.booking.ResultResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.StripeConnectRepository$bankDetailsConsent$3", f = "StripeConnectRepository.kt", l = {}, m = "invokeSuspend")
public final class BankDetailsSuccessMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public BankDetailsSuccessMapper(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The new instance gets arity 2 for the state and continuation arguments; the receiver's
        // own value is left untouched.
        BankDetailsSuccessMapper mapper = new BankDetailsSuccessMapper(2, completion);
        mapper.value = value;
        return (Continuation<Unit>) (Continuation) mapper;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BankDetailsSuccessMapper) create((ScreenState.Success) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        ScreenState.Success success = (ScreenState.Success) this.value;
        // data must be a ResultResponse or the cast throws ClassCastException; whatever getSuccess
        // returns becomes the data of the new Success.
        return new ScreenState.Success(((ResultResponse) success.data).getSuccess());
    }
}
