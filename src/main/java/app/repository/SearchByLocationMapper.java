/*
 * Maps a successful location search to a screen state, as a two-argument suspend lambda that never
 * suspends. The mapping itself is done by AddressSearchRepository.mapAddressSearch. create makes a
 * fresh instance over the same repository holding the argument, and invoke runs create and then
 * invokeSuspend, so one instance serves one call.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.AddressSearchRepository$searchByLocation$2", f = "AddressSearchRepository.kt", l = {}, m = "invokeSuspend")
public final class SearchByLocationMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public SearchByLocationMapper(AddressSearchRepository addressSearchRepository, Continuation<? super SearchByLocationMapper> continuation) {
        super(2, (Continuation) continuation);
        this.owner = addressSearchRepository;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        SearchByLocationMapper continuation = new SearchByLocationMapper(owner, (Continuation) completion);
        continuation.result = obj;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchByLocationMapper) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The argument must be a ScreenState.Success or the cast throws ClassCastException; its
        // data is passed on without a cast.
        ScreenState.Success response = (ScreenState.Success) this.result;
        return owner.mapAddressSearch(response);
    }

    // Argument of the current call, set in create and read once by invokeSuspend.
    public Object result;
    public final AddressSearchRepository owner;
}
