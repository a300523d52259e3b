/*
 * Holds the suspension state for a login steps view model's getRegistrationUrl coroutine. It keeps
 * the resumed result and a label, and on resume re-enters that static method.
 */
package app.login2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.ui.login.vm.LoginStepsViewModel", f = "LoginStepsViewModel.kt", l = 81, m = "getRegistrationUrl")
public final class RegistrationUrlContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LoginStepsViewModel owner;

    public RegistrationUrlContinuation(LoginStepsViewModel loginStepsViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = loginStepsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, so the callee continues from this object's label
        // instead of starting again.
        this.label |= Integer.MIN_VALUE;
        return LoginStepsViewModel.getRegistrationUrl(this.owner, false, this);
    }
}
