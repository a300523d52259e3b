/*
 * A coroutine block that publishes one location to the LocationLiveData singleton and records when
 * it did so. create makes a copy of the block for a new completion, and invoke creates that copy
 * and runs it at once. The block has no suspension point, so it finishes in a single invokeSuspend
 * call.
 */
package app.location;

import android.location.Location;
import android.os.SystemClock;

import androidx.lifecycle.LiveData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.core.location.LocationLiveData$getFreshLocationCancellable$2$1", f = "LocationLiveData.kt", l = {}, m = "invokeSuspend")
public final class CancellableLocationSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured at construction and carried into each copy made by create, so every run publishes
    // the same location.
    public final Location location;

    public CancellableLocationSetter(Location location, Continuation<? super CancellableLocationSetter> completion) {
        super(2, (Continuation) completion);
        this.location = location;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; only the captured location and the new completion go into
        // the copy.
        return (Continuation<Unit>) (Continuation) new CancellableLocationSetter(this.location, (Continuation<? super CancellableLocationSetter>) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the fresh copy immediately, passing Unit as the initial resume value.
        return ((CancellableLocationSetter) (Object) create((CoroutineScope) scope, (Continuation<? super CancellableLocationSetter>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the block was started with a failure result, the exception is rethrown here before
        // anything is published.
        ResultKt.throwOnFailure(result);
        LiveData liveData = LocationLiveData.instance;
        // getClass() throws NullPointerException when the singleton is null, so a missing instance
        // fails before any state changes.
        liveData.getClass();
        // The time is set before setValue because setValue notifies active observers
        // synchronously; those reading lastUpdateMillis then see the new time. elapsedRealtime
        // counts from boot and is not moved by wall-clock changes.
        LocationLiveData.lastUpdateMillis = SystemClock.elapsedRealtime();
        // LiveData.setValue must run on the main thread, so this block has to be started on a
        // main-thread dispatcher.
        liveData.setValue(this.location);
        return Unit.INSTANCE;
    }
};
