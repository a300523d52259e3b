/*
 * Turns a Stripe payout response into a screen state. invoke casts its first argument to
 * ScreenState.Success, and create keeps it, with the owning PaymentsRepository, in a fresh copy.
 * invokeSuspend checks the transaction status: OK yields Success with Unit, anything else an Error
 * whose integer comes from PaymentsRepository.payoutErrorResId. The body does not suspend, so the
 * mapped state is returned at once.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.network.pojo.payments.stripe.StripeTransactionResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.PaymentsRepository$requestPayout$3", f = "PaymentsRepository.kt", l = {}, m = "invokeSuspend")
public final class RequestPayoutMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final PaymentsRepository this$0;

    public RequestPayoutMapper(PaymentsRepository paymentsRepository, Continuation<? super RequestPayoutMapper> continuation) {
        // Arity 2 matches invoke: the response plus the continuation.
        super(2, (Continuation) continuation);
        this.this$0 = paymentsRepository;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RequestPayoutMapper requestPayoutMapper = new RequestPayoutMapper(this.this$0, (Continuation) continuation);
        requestPayoutMapper.state = obj;
        return (Continuation<Unit>) (Continuation) requestPayoutMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RequestPayoutMapper) (Object) create((ScreenState.Success) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The stored state is read once into a local, and both the status check and the error
        // branch use that object.
        ScreenState screenState = (ScreenState) this.state;
        // Data that is not a StripeTransactionResponse fails here with ClassCastException.
        StripeTransactionResponse.StripeTransactionStatus status = ((StripeTransactionResponse) ((ScreenState.Success) screenState).data).getStatus();
        // A null status throws NullPointerException, since an enum switch reads the ordinal.
        switch (status) {
            case OK:
                return new ScreenState.Success(Unit.INSTANCE);
            default:
                // Every status other than OK takes this branch; the status is read again and
                // turned into an integer by payoutErrorResId, and the Error carries that integer
                // and no message.
                return new ScreenState.Error(0, (String) null, new Integer(PaymentsRepository.payoutErrorResId(this.this$0, ((StripeTransactionResponse) ((ScreenState.Success) screenState).data).getStatus())), 3);
        }
    }
}
