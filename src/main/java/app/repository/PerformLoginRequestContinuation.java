/*
 * Lets LoginRepository.executeRequest suspend and resume. owner keeps the repository between
 * suspensions, result holds each resumed value, and invokeSuspend re-enters executeRequest with
 * this frame.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.LoginRepository", f = "LoginRepository.kt", l = {292, 292}, m = "performLoginRequest")
public final class PerformLoginRequestContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public LoginRepository owner;

    public final LoginRepository loginRepository;

    public PerformLoginRequestContinuation(LoginRepository loginRepository, Continuation continuation) {
        super(continuation);
        this.loginRepository = loginRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit flags a resume: with label 1 the state reads -2147483647, but its
        // label bits are kept.
        this.state |= Integer.MIN_VALUE;
        return loginRepository.executeRequest(null, this);
    }
}
