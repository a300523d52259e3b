/*
 * Suspension frame for LoginRepository.refreshToken, which takes only the continuation. On resume
 * it stores the value, sets the sign bit of suspendFlags and passes itself back into refreshToken.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.LoginRepository", f = "LoginRepository.kt", l = 278, m = "refreshToken")
public final class LoginRefreshTokenContinuation extends ContinuationImpl {
    public LoginRepository loginRepository;
    public Object result;
    public int suspendFlags;
    public final LoginRepository repository;

    public LoginRefreshTokenContinuation(LoginRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // From 0 the flag word becomes Integer.MIN_VALUE; from 1 it becomes -2147483647.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.refreshToken(this);
    }
}
