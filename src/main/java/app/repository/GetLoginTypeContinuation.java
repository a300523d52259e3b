/*
 * Resumes LoginRepository.getLoginType after it suspends. invokeSuspend saves the awaited outcome
 * in result, marks stage and calls getLoginType with this object. No other values are kept here.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.LoginRepository", f = "LoginRepository.kt", l = 67, m = "getLoginType")
public final class GetLoginTypeContinuation extends ContinuationImpl {
    public final LoginRepository this$0;
    public Object result;
    public int stage;

    public GetLoginTypeContinuation(LoginRepository loginRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = loginRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE changes only the sign bit: stage 1 becomes -2147483647.
        this.stage |= Integer.MIN_VALUE;
        return this.this$0.getLoginType(this);
    }
}
