/*
 * Suspend lambda of arity three that takes a ManualDisconnectDetection, a NetworkState and a
 * continuation, and returns the detection's next value for that state. Each invoke creates a fresh
 * instance that stores the two inputs in L$0 and L$1, then runs its body immediately. The body
 * never suspends, so the next detection is returned directly.
 */
package app.driver.interactors;

import com.telsaria.taxi.mobile.driver.db.data.ManualDisconnectDetection;
import com.telsaria.taxi.mobile.driver.db.data.enums.NetworkState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.interactors.NetworkIssuesInteractor$observeActiveJobsNetworkState$2", f = "NetworkIssuesInteractor.kt", l = {}, m = "invokeSuspend")
public final class ManualDisconnectLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public ManualDisconnectDetection L$0;
    public NetworkState L$1;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ManualDisconnectDetection manualDisconnectDetection = (ManualDisconnectDetection) obj;
        NetworkState networkState = (NetworkState) obj2;
        Continuation continuation = (Continuation) obj3;
        // A separate instance per call stops one invocation's stored detection and state from
        // being overwritten by another. The 3 given to SuspendLambda is the arity.
        ManualDisconnectLambda manualDisconnectLambda = new ManualDisconnectLambda(3, continuation);
        manualDisconnectLambda.L$0 = manualDisconnectDetection;
        manualDisconnectLambda.L$1 = networkState;
        return manualDisconnectLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the resume value carries a failure. invoke passes Unit, so this does not throw
        // when the body is reached through invoke.
        ResultKt.throwOnFailure(obj);
        // Advance the disconnect detection with the latest network state
        return this.L$0.next(this.L$1);
    }

    public ManualDisconnectLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
