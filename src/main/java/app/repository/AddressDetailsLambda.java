/*
 * Turns a successful address-details screen state into the state the caller shows: Success holding
 * the address when the response has one, otherwise Empty. invoke builds a fresh instance through
 * create, which stores the incoming Success in state, then runs invokeSuspend on that instance, so
 * each call works on its own copy and never suspends.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.network.pojo.address.AddressDetailsResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.AddressSearchRepository$getAddressDetails$2", f = "AddressSearchRepository.kt", l = {}, m = "invokeSuspend")
public final class AddressDetailsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final AddressRepository repository;

    public AddressDetailsLambda(AddressRepository repository, Continuation<? super AddressDetailsLambda> completion) {
        super(2, (Continuation) completion);
        this.repository = repository;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object success, Object continuation) {
        // An argument that is not a ScreenState.Success fails this cast with ClassCastException
        // before any mapping happens.
        return ((AddressDetailsLambda) (Object) create((ScreenState.Success) success, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // With the Unit that invoke passes, this does nothing; a failed Result arriving on resume
        // is rethrown.
        ResultKt.throwOnFailure(obj);
        ScreenState.Success success = (ScreenState.Success) this.state;
        // Dereferences repository, so a null repository throws NullPointerException at this point.
        this.repository.getClass();
        // A response with a null address maps to Empty, never to Success(null).
        if (((AddressDetailsResponse) success.data).getAddress() != null) {
            return new ScreenState.Success(((AddressDetailsResponse) success.data).getAddress());
        }
        return ScreenState.Empty.INSTANCE;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AddressDetailsLambda addressDetailsLambda = new AddressDetailsLambda(this.repository, (Continuation) continuation);
        addressDetailsLambda.state = obj;
        return (Continuation) addressDetailsLambda;
    }
}
