/*
 * Checks the phone number in a phone-validation response. invoke casts its first argument to
 * ScreenState.Success, and create keeps it in a fresh copy. invokeSuspend reads getPhone from the
 * ValidatePhoneResponse data. A null or empty phone becomes a ScreenState.Error carrying an
 * invalid-number message from the application component; any other value becomes a Success holding
 * the phone. Nothing suspends, so invoke returns the result directly.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.network.pojo.state.ValidatePhoneResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import providers.ComponentHolder;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository$validatePhone$3", f = "BookingRepository.kt", l = {}, m = "invokeSuspend")
public final class ValidatePhoneMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    public ValidatePhoneMapper(int arity, Continuation continuation) {
        // The arity goes straight to SuspendLambda; create always passes 2, matching invoke.
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ValidatePhoneMapper validatePhoneMapper = new ValidatePhoneMapper(2, continuation);
        validatePhoneMapper.state = obj;
        return (Continuation<Unit>) (Continuation) validatePhoneMapper;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ValidatePhoneMapper) (Object) create((ScreenState.Success) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ScreenState screenState = (ScreenState) this.state;
        // Data that is not a ValidatePhoneResponse fails here with ClassCastException.
        String phone = ((ValidatePhoneResponse) ((ScreenState.Success) screenState).data).getPhone();
        // Only null and length 0 are rejected; a blank string such as " " has length 1 and comes
        // back as a success.
        if (phone == null || phone.length() == 0) {
            // The message text is looked up through ComponentHolder on each failure, and the Error
            // carries no integer.
            return new ScreenState.Error(0, ComponentHolder.getComponent().getString(com.telsaria.taxi.mobile.driver.v2.deltataxis.R.string.addParcelContactDialog_invalidNumberMsg), (Integer) null, 5);
        }
        // getPhone is called a second time, and the Success holds that second read.
        return new ScreenState.Success(((ValidatePhoneResponse) ((ScreenState.Success) screenState).data).getPhone());
    }
}
