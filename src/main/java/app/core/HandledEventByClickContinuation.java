/*
 * Continuation frame for NotificationCoordinator.emitUiEffectFor. The notification being handled
 * and the coordinator are stored here while the call is suspended, and result receives the value
 * it resumes with.
 */
package app.core;

import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.core.manager.EventCoordinator", f = "EventCoordinator.kt", l = {218, 222, 223}, m = "handledEventByClick")
public final class HandledEventByClickContinuation extends ContinuationImpl {

    public final NotificationCoordinator owner;

    public Object result;
    public int label;
    public AppNotification notification;
    public NotificationCoordinator coordinator;

    public HandledEventByClickContinuation(final NotificationCoordinator coordinatorOwner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = coordinatorOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resume, so emitUiEffectFor restores its state from this
        // object instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return owner.emitUiEffectFor(null, this);
    }
}
