/*
 * Suspend lambda that takes a Throwable and reports it through po.i_2.a, together with the view
 * model's x and z fields, the message "Error accepting consent" and the CONSENT pane. invoke
 * builds a fresh instance through create, stores the throwable on it and runs invokeSuspend on
 * that instance directly. Nothing in invokeSuspend suspends, so a call completes synchronously and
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

@DebugMetadata(c = "com.stripe.android.financialconnections.features.consent.ConsentViewModel$logErrors$5", f = "ConsentViewModel.kt", l = {}, m = "invokeSuspend")
public final class LogAcceptErrorHandler extends SuspendLambda implements Function2 {

    public Object throwable;
    public final p_2 viewModel;

    public LogAcceptErrorHandler(p_2 viewModel, Continuation<? super LogAcceptErrorHandler> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // A new instance per call keeps each throwable in its own object, so one invocation never
        // overwrites another's argument.
        LogAcceptErrorHandler handler = new LogAcceptErrorHandler(viewModel, (Continuation) continuation);
        handler.throwable = value;
        return (Continuation<Unit>) (Continuation) handler;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // An argument that is not a Throwable fails this cast with ClassCastException before
        // anything is logged.
        return ((LogAcceptErrorHandler) (Object) create((Throwable) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value is a failure result. The normal entry from invoke passes
        // Unit, which goes straight through.
        ResultKt.throwOnFailure(result);
        Throwable error = (Throwable) this.throwable;
        p_2 model = viewModel;
        // Reads x and z from the view model at the moment of the error rather than at
        // construction.
        po.i_2.a(model.x, "Error accepting consent", error, model.z, FinancialConnectionsSessionManifest.Pane.CONSENT);
        return Unit.INSTANCE;
    }
}
