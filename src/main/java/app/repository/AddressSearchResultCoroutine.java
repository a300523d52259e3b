/*
 * Suspend lambda that passes a successful screen state to the repository's mapAddressSearch and
 * returns what that call gives back. create builds a new instance bound to the same repository and
 * stores the incoming state in result. invoke calls create and then runs that copy's invokeSuspend
 * at once, so each call works on its own instance and never touches the receiver's result.
 * invokeSuspend has no suspension point of its own.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.AddressSearchRepository$searchByString$2", f = "AddressSearchRepository.kt", l = {}, m = "invokeSuspend")
public final class AddressSearchResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final AddressRepository repository;

    public AddressSearchResultCoroutine(AddressRepository addressSearchRepository, Continuation<? super AddressSearchResultCoroutine> continuation) {
        // Arity 2 matches invoke, which takes the state and the continuation.
        super(2, (Continuation) continuation);
        this.repository = addressSearchRepository;
    }

    public final Continuation<Unit> create(Object result, Continuation<?> completion) {
        AddressSearchResultCoroutine coroutine = new AddressSearchResultCoroutine(this.repository, (Continuation) completion);
        coroutine.result = result;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast means any value that is not a ScreenState.Success fails here with
        // ClassCastException, before mapAddressSearch is reached.
        return ((AddressSearchResultCoroutine) (Object) create((ScreenState.Success) value, (Continuation) continuation))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so it is never passed on to be mapped.
        ResultKt.throwOnFailure(value);
        return this.repository.mapAddressSearch((ScreenState.Success) this.result);
    }
}
