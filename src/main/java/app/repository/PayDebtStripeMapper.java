/*
 * Maps a successful Stripe transaction response to a screen state. invoke casts its first argument
 * to ScreenState.Success, and create stores it with the owning PaymentsRepository in a fresh copy.
 * invokeSuspend then reads the transaction status. Status OK yields a Success holding Unit; every
 * other status yields an Error carrying the integer from PaymentsRepository.payoutErrorResId.
 * Nothing suspends, so invoke returns the mapped state directly.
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

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.PaymentsRepository$payDebtInStripeConnect$3", f = "PaymentsRepository.kt", l = {}, m = "invokeSuspend")
public final class PayDebtStripeMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final PaymentsRepository this$0;

    public PayDebtStripeMapper(PaymentsRepository paymentsRepository, Continuation<? super PayDebtStripeMapper> continuation) {
        // Arity 2 matches invoke: the response plus the continuation.
        super(2, (Continuation) continuation);
        this.this$0 = paymentsRepository;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PayDebtStripeMapper payDebtStripeMapper = new PayDebtStripeMapper(this.this$0, (Continuation) continuation);
        // A new copy per call keeps each response apart.
        payDebtStripeMapper.state = obj;
        return (Continuation<Unit>) (Continuation) payDebtStripeMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PayDebtStripeMapper) (Object) create((ScreenState.Success) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Data that is not a StripeTransactionResponse fails here with ClassCastException.
        StripeTransactionResponse.StripeTransactionStatus status = ((StripeTransactionResponse) ((ScreenState.Success) ((ScreenState) this.state)).data).getStatus();
        // A null status throws NullPointerException at this switch, because switching on an enum
        // reads its ordinal.
        switch (status) {
            case OK:
                return new ScreenState.Success(Unit.INSTANCE);
            default:
                // For any non-OK status, the status is read again from the stored state and passed
                // with this repository to payoutErrorResId; the Error carries that integer and no
                // message.
                return new ScreenState.Error(0, (String) null, new Integer(PaymentsRepository.payoutErrorResId(this.this$0, ((StripeTransactionResponse) ((ScreenState.Success) ((ScreenState) this.state)).data).getStatus())), 3);
        }
    }
}
