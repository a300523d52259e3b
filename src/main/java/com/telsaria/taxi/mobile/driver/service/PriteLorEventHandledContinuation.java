/*
 * Coroutine body run for an event that reports a handled change. It logs the event, then compares
 * it with the first entry in the replay cache of PriteLorTracker.priteLorEvents. When that cached
 * event has the same type but a different handled flag, it may stop the tracker's countdown and
 * emits the new event on PriteLorTracker.priteLorEvent. Whatever happened, it then records the
 * current uptime for the event's type in the tracker's lastEventTimes map.
 */
package com.telsaria.taxi.mobile.driver.service;

import android.os.SystemClock;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.telsaria.taxi.mobile.driver.db.data.PriteLorEvent;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.HashMap;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import logging.LogMasker;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.service.PriteLorService$eventHandled$1", f = "PriteLorService.kt", l = {}, m = "invokeSuspend")
public final class PriteLorEventHandledContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final PriteLorEvent event;
    
    public final PriteLorTracker service;
    
    public PriteLorEventHandledContinuation(PriteLorEvent priteLorEvent, PriteLorTracker priteLorService, Continuation<? super PriteLorEventHandledContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.event = priteLorEvent;
        this.service = priteLorService;
    }
    
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance for the new continuation with the same event and tracker; the
        // coroutine-scope argument is not kept.
        return (Continuation<Unit>) (Continuation) new PriteLorEventHandledContinuation(this.event, this.service, (Continuation) continuation);
    }
    
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The body never suspends, so this runs it immediately and returns Unit.
        return ((PriteLorEventHandledContinuation) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LogMasker.logWarning("Relate to area. eventHandled: " + this.event, new Object[0]);
        PriteLorEvent priteLorEvent = CollectionsKt.firstOrNull(PriteLorTracker.priteLorEvents.getReplayCache());
        if (priteLorEvent != null) {
            // The cached event is kept only when types match and handled flags differ: a cached
            // unhandled event followed by a handled one of the same type leads to an emit, while
            // two handled events of the same type lead to none.
            if (this.event.getType() != priteLorEvent.getType() || this.event.getHandled() == priteLorEvent.getHandled()) {
                priteLorEvent = null;
            }
            if (priteLorEvent != null) {
                // The countdown stops only when the cached event was still unhandled, meaning this
                // event is the one marking it handled.
                if (!priteLorEvent.getHandled()) {
                    this.service.stopCountdown();
                }
                PriteLorTracker.priteLorEvent.tryEmit(this.event);
            }
        }
        HashMap<PriteLorEvent.RelationType, Long> lastEventTimes = this.service.lastEventTimes;
        PriteLorEvent.RelationType type = this.event.getType();
        // uptimeMillis counts from boot and pauses in deep sleep, so stored values are only
        // comparable with other uptime readings.
        long uptimeMillis = SystemClock.uptimeMillis();
        // Recorded on every call, even when nothing was emitted; a newer time replaces the older
        // one for the same type.
        lastEventTimes.put(type, new Long(uptimeMillis));
        return Unit.INSTANCE;
    }
}
