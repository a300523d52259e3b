/*
 * Turns a successful address-details response into a screen state, as a two-argument suspend
 * lambda that returns without suspending. create copies the lambda for a new call and stores its
 * argument in result. invoke runs create and then invokeSuspend at once. The argument must be a
 * ScreenState.Success carrying an AddressDetailsResponse. A null address gives ScreenState.Empty,
 * and any other address is wrapped in a new Success.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.network.pojo.address.AddressDetailsResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.telsaria.taxi.mobile.driver.repository.AddressSearchRepository$searchAddressWithDetails$2",
        f = "AddressSearchRepository.kt",
        l = {},
        m = "invokeSuspend")
public final class AddressDetailsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Argument of the current call, set by create before invokeSuspend reads it.
    public Object result;

    public AddressDetailsContinuation(AddressRepository addressSearchRepository, Continuation<? super AddressDetailsContinuation> completion) {
        super(2, (Continuation) completion);
        this.repository = addressSearchRepository;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        AddressDetailsContinuation continuation = new AddressDetailsContinuation(repository, (Continuation) completion);
        continuation.result = obj;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a fresh copy, so two calls never share result.
        return ((AddressDetailsContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ScreenState.Success response = (ScreenState.Success) this.result;
        // Called only for its null check: a null repository throws NullPointerException before the
        // response is mapped.
        repository.getClass();
        return ((AddressDetailsResponse) response.data).getAddress() == null ? ScreenState.Empty.INSTANCE : new ScreenState.Success(((AddressDetailsResponse) response.data).getAddress());
    }

    public final AddressRepository repository;
}
