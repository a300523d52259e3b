/*
 * Suspend lambda of arity three that takes a ConnectionRestoredDetection, a NetworkSensorState and
 * a continuation, and returns the detection's next value for that state. Each invoke builds a
 * fresh instance that holds the two inputs in L$0 and L$1, then runs its body at once. The body
 * has no suspension point, so the result comes straight back to the caller.
 */
package app.driver.interactors;

import com.telsaria.taxi.mobile.driver.db.data.ConnectionRestoredDetection;
import com.telsaria.taxi.mobile.driver.db.data.enums.NetworkSensorState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.interactors.NetworkIssuesInteractor$launchUpdateDriverStatusAfterReconnectJob$3", f = "NetworkIssuesInteractor.kt", l = {}, m = "invokeSuspend")
public final class ConnectionRestoredLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public ConnectionRestoredDetection L$0;
    public NetworkSensorState L$1;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ConnectionRestoredDetection connectionRestoredDetection = (ConnectionRestoredDetection) obj;
        NetworkSensorState networkSensorState = (NetworkSensorState) obj2;
        Continuation continuation = (Continuation) obj3;
        // A new instance per call keeps repeated or overlapping invocations from overwriting each
        // other's stored inputs. The 3 passed to SuspendLambda is the arity.
        ConnectionRestoredLambda connectionRestoredLambda = new ConnectionRestoredLambda(3, continuation);
        connectionRestoredLambda.L$0 = connectionRestoredDetection;
        connectionRestoredLambda.L$1 = networkSensorState;
        return connectionRestoredLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure result. invoke always passes Unit, so on that
        // path nothing is thrown.
        ResultKt.throwOnFailure(obj);
        // Advance the restore detection with the latest sensor state
        return this.L$0.next(this.L$1);
    }

    public ConnectionRestoredLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
