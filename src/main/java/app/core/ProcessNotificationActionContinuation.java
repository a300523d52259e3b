/*
 * Continuation frame for the static NotificationCoordinator.processAction. The action being
 * processed and the coordinator are stored here between suspensions, and result receives each
 * resumed value.
 */
package app.core;

import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.EventAction;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.core.manager.EventCoordinator", f = "EventCoordinator.kt", l = {187, 192, 193, 194, 195, 198}, m = "processNotificationAction$suspendImpl")
public final class ProcessNotificationActionContinuation extends ContinuationImpl {

    public final NotificationCoordinator owner;

    public Object result;
    public int label;

    public EventAction.Action action;
    public NotificationCoordinator coordinator;

    public ProcessNotificationActionContinuation(final NotificationCoordinator coordinatorOwner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = coordinatorOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Because processAction is static, the owning coordinator is passed explicitly together
        // with this frame, and the sign bit set above tells it to resume.
        return NotificationCoordinator.processAction(owner, null, this);
    }
}
