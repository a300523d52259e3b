package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Keeps quickActivation's state across its one suspension point.
 */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.LoginRepository", f = "LoginRepository.kt", l = 229, m = "quickActivation")
public final class QuickActivationContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public QuickActivationContinuation(LoginRepository loginRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = loginRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the state machine as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        // The three arguments are null and the continuation goes last.
        return owner.sendNotificationRequest(null, null, null, this);
    }

    public final LoginRepository owner;
}
