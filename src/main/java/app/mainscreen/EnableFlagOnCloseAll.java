/*
 * Coroutine body run with a CloseAllScreens event that sets the view model's pendingState boolean
 * flow to true. ClearOutOfSyncFlag writes false to the same flow, so the value the flow ends up
 * holding depends on which of the two runs last. invoke builds a fresh instance and runs it once,
 * and the body ends without suspending.
 */
package app.mainscreen;

import com.telsaria.taxi.mobile.driver.db.data.events.CloseAllScreens;
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel$1", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class EnableFlagOnCloseAll extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivityViewModel viewModel;

    public EnableFlagOnCloseAll(MainActivityViewModel mainActivityViewModel, Continuation<? super EnableFlagOnCloseAll> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = mainActivityViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new EnableFlagOnCloseAll(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CloseAllScreens event; it is cast here and not read
        // afterwards.
        return ((EnableFlagOnCloseAll) (Object) create((CloseAllScreens) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableStateFlow m;
        Object m2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed on resume is rethrown before the flag is touched.
        ResultKt.throwOnFailure(obj);
        m = this.viewModel.pendingState;
        // Atomically sets the flag
        do {
            // The compare-and-set retries whenever another writer changed the value between this
            // read and the write. The cast makes a non-Boolean value fail with ClassCastException.
            m2 = m.getValue();
            ((Boolean) m2).getClass();
        } while (!m.compareAndSet(m2, Boolean.TRUE));
        return Unit.INSTANCE;
    }
}
