/*
 * Continuation frame for the suspending NotificationCoordinator.dispatchActions. The iterator and
 * coordinator hold that loop's locals while it is suspended, and invokeSuspend passes the resumed
 * value back into dispatchActions.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Iterator;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.core.manager.EventCoordinator", f = "EventCoordinator.kt", l = {268}, m = "domainNotify")
public final class DomainNotifyContinuation extends ContinuationImpl {

    public final NotificationCoordinator owner;

    public Object result;
    public int label;
    public Iterator iterator;
    public NotificationCoordinator coordinator;

    public DomainNotifyContinuation(final NotificationCoordinator coordinatorOwner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = coordinatorOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks the call as a resume, while the low bits keep the point to
        // continue from.
        this.label |= Integer.MIN_VALUE;
        return owner.dispatchActions(null, this);
    }
}
