/*
 * Suspended state for LoginRepository.getRegistrationLink, which has a single suspension point, so
 * only label and result are kept besides the repository. Resuming stores the value, flags label
 * and re-enters getRegistrationLink on this$0.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.LoginRepository", f = "LoginRepository.kt", l = {250}, m = "getRegistrationLink")
public final class GetRegistrationLinkContinuation extends ContinuationImpl {
    public int label;
    public final LoginRepository this$0;
    
    public GetRegistrationLinkContinuation(LoginRepository loginRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = loginRepository;
    }
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getRegistrationLink(null, this);
    }
    
    public java.lang.Object result;
}
