/*
 * Turns a successful token response into either a ScreenState.Success carrying the token or a
 * ScreenState.Error with a localized message when the token is null. create makes a fresh instance
 * of arity 2 holding the response in L$0, and invoke runs create then invokeSuspend with Unit, so
 * each call has its own response.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.network.pojo.sumup.SumupTokenResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.SumupRepository$getCredentials$3", f = "SumupRepository.kt", l = {}, m = "invokeSuspend")
public final class SumupCredentialsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    
    public SumupCredentialsContinuation(int arity, Continuation $completion) {
        super(arity, $completion);
    }
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        // Rethrows a failure passed on resume before the response is read.
        ResultKt.throwOnFailure(result);
        ScreenState.Success response = (ScreenState.Success) this.L$0;
        // Only null is rejected; an empty token string still yields Success.
        if (((SumupTokenResponse) response.data).getToken() == null) {
            // The message comes from a string resource with no format arguments.
            java.lang.String message = app.common.AppUtilsKt.getFormattedString(new java.lang.Object[0], com.telsaria.taxi.mobile.driver.v2.deltataxis.R.string.sumup_requestForCredentialsError);
            return new ScreenState.Error(0, message, null, 5);
        }
        return new ScreenState.Success<>(((SumupTokenResponse) response.data).getToken());
    }
    
    @java.lang.Override()
    public final Continuation<Unit> create(java.lang.Object value, Continuation<?> $completion) {
        SumupCredentialsContinuation continuation = new SumupCredentialsContinuation(2, $completion);
        continuation.L$0 = value;
        return (Continuation<Unit>) (Continuation) continuation;
    }
    
    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object value, java.lang.Object $completion) {
        return ((SumupCredentialsContinuation) (java.lang.Object) create((ScreenState.Success) value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }
}
