/*
 * Wraps an already known PassengerLocation as a one-argument suspend function that returns it
 * without ever suspending.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.db.data.PassengerLocation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.StateRepository$fetchPassengerLocation$4", f = "StateRepository.kt", l = {}, m = "invokeSuspend")
public final class PassengerLocationLambda extends SuspendLambda implements Function1<Object, Object> {
    // The location is fixed at construction and handed unchanged to every copy that invoke makes.
    public final PassengerLocation location;

    public PassengerLocationLambda(PassengerLocation passengerLocation, Continuation<? super PassengerLocationLambda> continuation) {
        super(1, (Continuation) continuation);
        this.location = passengerLocation;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows only when given a failed Result; the Unit from invoke passes straight through.
        ResultKt.throwOnFailure(obj);
        return this.location;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The only argument is the continuation. A new instance is built around it and run with
        // Unit, so the stored location comes back immediately.
        return new PassengerLocationLambda(this.location, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }
}
