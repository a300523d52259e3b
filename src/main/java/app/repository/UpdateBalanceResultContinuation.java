/*
 * Writes the balance from a successful response into the repository's driverBalance state flow,
 * marked with the paymentSuccessful flag captured at construction, and passes the response
 * through. create binds a fresh instance to the same repository and flag with the response in L$0;
 * invoke runs create then invokeSuspend, so each emission is handled by its own instance.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.db.data.DriverBalance;
import com.telsaria.taxi.mobile.driver.network.pojo.payments.DriverBalanceResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.PaymentsRepository$updateBalance$3", f = "PaymentsRepository.kt", l = {}, m = "invokeSuspend")
public final class UpdateBalanceResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final PaymentsRepository $repository;
    public final boolean $paymentSuccessful;
    
    public UpdateBalanceResultContinuation(PaymentsRepository repository, boolean paymentSuccessful, Continuation<? super UpdateBalanceResultContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$repository = repository;
        this.$paymentSuccessful = paymentSuccessful;
    }
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        // Rethrows a failure passed on resume.
        ResultKt.throwOnFailure(result);
        ScreenState.Success response = (ScreenState.Success) this.L$0;
        MutableStateFlow balanceFlow = this.$repository.driverBalance;
        java.lang.Object previousValue;
        DriverBalance updated;
        // atomic update of the state flow with the balance from the response
        do {
            // The loop retries until no other writer has changed the flow between getValue and
            // compareAndSet. The new balance does not depend on previousValue, which serves only
            // as the expected value.
            previousValue = balanceFlow.getValue();
            updated = ((DriverBalanceResponse) response.data).getBalance();
            // Set on every attempt; it is the same balance object from the response each time.
            updated.setPaymentSuccessful(this.$paymentSuccessful);
        } while (!balanceFlow.compareAndSet(previousValue, updated));
        // Returns the original Success, whose balance object now carries the flag.
        return response;
    }
    
    @java.lang.Override()
    public final Continuation<Unit> create(java.lang.Object value, Continuation<?> $completion) {
        UpdateBalanceResultContinuation lambda = new UpdateBalanceResultContinuation(this.$repository, this.$paymentSuccessful, (Continuation) $completion);
        lambda.L$0 = value;
        return (Continuation<Unit>) (Continuation) lambda;
    }
    
    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object value, java.lang.Object $completion) {
        return ((UpdateBalanceResultContinuation) (java.lang.Object) create((ScreenState.Success) value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }
}
