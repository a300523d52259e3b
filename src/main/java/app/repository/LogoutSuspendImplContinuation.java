/*
 * Lets the static LoginRepository.logout$suspendImpl suspend and resume. The owner, forced and
 * clearCache fields keep the repository and both flags across suspensions, and invokeSuspend
 * re-enters the method with this frame.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.LoginRepository", f = "LoginRepository.kt", l = {342, 344, 345}, m = "logout$suspendImpl")
public final class LogoutSuspendImplContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public LoginRepository owner;
    public boolean forced;
    public boolean clearCache;

    public final LoginRepository loginRepository;

    public LogoutSuspendImplContinuation(LoginRepository loginRepository, Continuation continuation) {
        super(continuation);
        this.loginRepository = loginRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // The method is static, so the repository goes in as its first argument rather than as the
        // receiver.
        return LoginRepository.logout$suspendImpl(loginRepository, false, false, this);
    }
}
