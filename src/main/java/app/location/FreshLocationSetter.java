/*
 * A coroutine block that stores one captured location in the LocationLiveData singleton, stamping
 * the update time first. create copies the block for a new completion, and invoke creates and runs
 * that copy at once. The block has no suspension point, so one invokeSuspend call finishes it.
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

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.core.location.LocationLiveData$getFreshLocation$4$1", f = "LocationLiveData.kt", l = {}, m = "invokeSuspend")
public final class FreshLocationSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set once in the constructor and passed to each copy, so every run publishes this same
    // location.
    public final Location location;

    public FreshLocationSetter(Location location, Continuation<? super FreshLocationSetter> completion) {
        super(2, (Continuation) completion);
        this.location = location;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is not used; the copy keeps only the location and the new completion.
        return (Continuation<Unit>) (Continuation) new FreshLocationSetter(this.location, (Continuation<? super FreshLocationSetter>) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Starts the new copy right away, resuming it with Unit.
        return ((FreshLocationSetter) (Object) create((CoroutineScope) scope, (Continuation<? super FreshLocationSetter>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before any state changes.
        ResultKt.throwOnFailure(result);
        LiveData liveData = LocationLiveData.instance;
        // getClass() throws NullPointerException if the singleton is null, stopping before the
        // timestamp is written.
        liveData.getClass();
        // Written before setValue, because setValue notifies observers synchronously and they
        // should see the matching update time. elapsedRealtime is unaffected by wall-clock
        // changes.
        LocationLiveData.lastUpdateMillis = SystemClock.elapsedRealtime();
        // setValue is only allowed on the main thread, so the block must be run on a main
        // dispatcher.
        liveData.setValue(this.location);
        return Unit.INSTANCE;
    }
};
