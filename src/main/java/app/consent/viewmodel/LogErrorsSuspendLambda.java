/*
 * Suspend lambda that takes an l_2.a_2 value, ignores it, and calls the view model's x.a with a
 * new po.e_2.b0_2 for the CONSENT pane. invoke builds a fresh instance through create and runs
 * invokeSuspend on it directly. Nothing in it suspends, so each call completes synchronously and
 * returns Unit.
 */
package app.consent.viewmodel;

import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.stripe.android.financialconnections.features.consent.ConsentViewModel$logErrors$2", f = "ConsentViewModel.kt", l = {}, m = "invokeSuspend")
public final class LogErrorsSuspendLambda extends SuspendLambda implements Function2 {

    public final p_2 viewModel;

    public LogErrorsSuspendLambda(p_2 viewModel, Continuation<? super LogErrorsSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Unlike the Throwable handlers, this create does not store the incoming value, because
        // invokeSuspend needs only the view model.
        return (Continuation<Unit>) (Continuation) new LogErrorsSuspendLambda(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The argument must still be an l_2.a_2. Any other type fails this cast before x.a is
        // called.
        return ((LogErrorsSuspendLambda) (Object) create((l_2.a_2) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value is a failure result. The Unit passed by invoke goes
        // straight through.
        ResultKt.throwOnFailure(result);
        this.viewModel.x.a(new po.e_2.b0_2(FinancialConnectionsSessionManifest.Pane.CONSENT));
        return Unit.INSTANCE;
    }
}
