/*
 * Holds the suspension state for a login view model's executeLoginFlow coroutine. Between
 * suspensions it keeps the last resumed result, a state label and a stored block. On resume it
 * re-enters executeLoginFlow with itself as the continuation.
 */
package app.login2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.ui.login.vm.BaseLoginViewModel", f = "BaseLoginViewModel.kt", l = {120,
        127, 128}, m = "executeLoginFlow")
public final class LoginFlowContinuation extends ContinuationImpl {
    public Function2 block;
    public Object result;
    public int label;
    public final BaseLoginViewModel owner;

    public LoginFlowContinuation(BaseLoginViewModel loginViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = loginViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption. executeLoginFlow then reuses this
        // object and reads its progress from label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.executeLoginFlow(null, this);
    }
}
