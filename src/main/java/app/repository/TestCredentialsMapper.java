/*
 * Converts a successful token response into a screen state. A non-null token becomes a Success
 * carrying just the token, and a null token becomes an Error with the localized test-credentials
 * error message. invoke creates a fresh instance holding the incoming ScreenState.Success and runs
 * invokeSuspend on it, which returns at once without suspending.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.network.pojo.sumup.SumupTokenResponse;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;
import app.common.AppUtilsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.SumupRepository$getTestCredentials$3", f = "SumupRepository.kt", l = {}, m = "invokeSuspend")
public final class TestCredentialsMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    // Written by create and read once by invokeSuspend.
    public Object capturedState;

    public TestCredentialsMapper(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A new instance per invocation keeps concurrent calls from sharing capturedState.
        TestCredentialsMapper genericSuspendLambda = new TestCredentialsMapper(2, completion);
        genericSuspendLambda.capturedState = value;
        return genericSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Unit passed to invokeSuspend serves only as the starting resume value and carries no
        // data.
        return ((TestCredentialsMapper) create((ScreenState.Success) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure resume value is thrown here, so the mapping below runs only on success.
        ResultKt.throwOnFailure(obj);
        ScreenState.Success success = (ScreenState.Success) this.capturedState;
        // Example: a token present in the response yields Success(token), and a null token yields
        // the Error.
        if (((SumupTokenResponse) success.data).getToken() != null) {
            return new ScreenState.Success(((SumupTokenResponse) success.data).getToken());
        }
        return new ScreenState.Error(0, AppUtilsKt.getFormattedString(new Object[0], R.string.sumup_requestForTestCredentialsError), null, 5);
    }
}
