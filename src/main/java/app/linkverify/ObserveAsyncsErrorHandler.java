/*
 * Coroutine suspend lambda that handles a failure from starting verification: given a Throwable,
 * it reports it through po.i_2.a with a fixed message and values read from the captured n_2. Each
 * invoke builds a new instance via create, stores the Throwable in error, and runs invokeSuspend
 * at once; the body never suspends and completes with Unit.
 */
package app.linkverify;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.linkverify.n_2;

@DebugMetadata(
        c = "com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationViewModel$observeAsyncs$3",
        f = "NetworkingLinkVerificationViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ObserveAsyncsErrorHandler extends SuspendLambda implements Function2 {
    public Object error;
    public final n_2 viewModel;

    public ObserveAsyncsErrorHandler(n_2 viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      // A separate instance per call keeps each Throwable in its own error field instead of
      // sharing this one.
      ObserveAsyncsErrorHandler handler = new ObserveAsyncsErrorHandler(this.viewModel, (Continuation) continuation);
        handler.error = value;
      return (Continuation<Unit>) (Continuation) handler;
   }

   @Override
   public final Object invoke(Object throwable, Object continuation) {
      return ((ObserveAsyncsErrorHandler) (Object) this.create((Throwable) throwable, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure, before any reporting happens.
      ResultKt.throwOnFailure(result);
      Throwable error = (Throwable) this.error;
      n_2 viewModel = this.viewModel;
      po.i_2.a(viewModel.y, "Error starting verification", error, viewModel.A, n_2.F);
      return Unit.INSTANCE;
   }
}
