/*
 * Suspend lambda that logs a Throwable through the view model's z.a with the message "Error
 * retrieving consent content". invoke builds a fresh instance through create, stores the throwable
 * there and runs invokeSuspend on it directly. Nothing in it suspends, so a call completes
 * synchronously and returns Unit.
 */
package app.consent.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.stripe.android.financialconnections.features.consent.ConsentViewModel$logErrors$3", f = "ConsentViewModel.kt", l = {}, m = "invokeSuspend")
public final class LogErrorsHandler extends SuspendLambda implements Function2 {
    public Object throwable;
    public final p_2 viewModel;

    public LogErrorsHandler(p_2 viewModel, Continuation<? super LogErrorsHandler> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each call gets its own instance, so concurrent calls keep separate throwable values.
        LogErrorsHandler handler = new LogErrorsHandler(this.viewModel, (Continuation) continuation);
        handler.throwable = value;
        return (Continuation<Unit>) (Continuation) handler;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A non-Throwable argument fails this cast with ClassCastException before z.a is reached.
        return ((LogErrorsHandler) (Object) create((Throwable) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value is a failure result. invoke passes Unit, so the normal
        // path continues.
        ResultKt.throwOnFailure(result);
        Throwable throwable = (Throwable) this.throwable;
        viewModel.z.a("Error retrieving consent content", throwable);
        return Unit.INSTANCE;
    }
}
