/*
 * Suspend lambda of arity three that receives a DriverStatus, a Unit value and a continuation, and
 * returns the DriverStatus unchanged. Each invoke makes a fresh instance holding the status in L$0
 * and runs the body at once. The body has no suspension point, so the status is returned directly.
 */
package app.driver.interactors;

import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.ResultKt;

/* compiled from: RankInteractor.kt */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.interactors.RankInteractor$observeRankServiceQueue$1", f = "RankInteractor.kt", l = {}, m = "invokeSuspend")
public final class RankServiceQueueLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public DriverStatus L$0;

    public RankServiceQueueLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DriverStatus driverStatus = (DriverStatus) obj;
        // The second argument is cast to Unit, so a non-null value of another type throws
        // ClassCastException even though the value is not used.
        Unit unit = (Unit) obj2;
        Continuation continuation = (Continuation) obj3;
        RankServiceQueueLambda rankServiceQueueLambda = new RankServiceQueueLambda(3, continuation);
        rankServiceQueueLambda.L$0 = driverStatus;
        // The 3 given to the constructor is the arity. A new instance per call keeps each
        // invocation's stored status separate.
        return rankServiceQueueLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the resume value is a failure result. invoke passes Unit, so this path does
        // not throw.
        ResultKt.throwOnFailure(obj);
        // Only the driver status is passed on; the second value is ignored
        return this.L$0;
    }
}
