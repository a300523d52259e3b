/*
 * Wraps an Address, captured at construction, in a ScreenState.Success as a one-argument suspend
 * block whose only argument is the continuation. invoke builds a fresh copy on that continuation
 * and runs its body. The body never suspends, so the Success comes back at once, holding the same
 * captured Address object every time.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.db.data.Address;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository$stopAndWait$2", f = "BookingRepository.kt", l = {}, m = "invokeSuspend")
public final class StopAndWaitMapper extends SuspendLambda implements Function1<Object, Object> {
    public final Address address;

    public StopAndWaitMapper(Address address, Continuation<? super StopAndWaitMapper> continuation) {
        // Arity 1: the block takes nothing besides its continuation.
        super(1, (Continuation) continuation);
        this.address = address;
    }

    @Override
    public final Object invoke(Object obj) {
        // A new instance is built on the given continuation rather than reusing this one, so every
        // call starts from fresh coroutine state.
        return new StopAndWaitMapper(this.address, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return new ScreenState.Success(this.address);
    }
}
