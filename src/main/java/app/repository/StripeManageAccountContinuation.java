/*
 * Suspension frame for ManageAccountRepository.loadManageAccount, which takes only the
 * continuation. invokeSuspend stores the resumed value, sets the sign bit and passes itself back
 * in.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.StripeConnectRepository", f = "StripeConnectRepository.kt", l = 47, m = "getManageAccountData")
public final class StripeManageAccountContinuation extends ContinuationImpl {
    public Object result;
    public int suspendFlags;
    public final ManageAccountRepository repository;

    public StripeManageAccountContinuation(ManageAccountRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // From a flag word of 2 the OR gives -2147483646.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.loadManageAccount(this);
    }
}
