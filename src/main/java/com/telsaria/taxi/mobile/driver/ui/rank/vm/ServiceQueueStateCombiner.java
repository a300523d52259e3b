/*
 * Turns the service-queue screen state and driver settings into the queue list state. For a
 * Success holding a List, it builds a list that starts with a Placeholder, followed by one
 * QueueItem per queue. Each QueueItem is tagged Member when the driver has a position there and
 * leaving is enabled, NotMember when there is no position and joining is enabled, or null
 * otherwise. An overall membership is chosen by the same rule, based on whether any queue has a
 * position. A Success with non-list data becomes Empty, and other states pass through unchanged.
 */
package com.telsaria.taxi.mobile.driver.ui.rank.vm;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.db.data.RankServiceQueue;
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function3;



import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.ui.rank.vm.ServiceQueueViewModel$uiState$2", f = "ServiceQueueViewModel.kt", l = {}, m = "invokeSuspend")
public final class ServiceQueueStateCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    
    public ScreenState screenState;
    
    public DriverSettings driverSettings;
    
    public ServiceQueueStateCombiner(int arity, Continuation continuation) {
        super(arity, continuation);
    }
    
    @Override
    public final Object invoke(Object screenState, Object driverSettings, Object continuation) {
        // A new instance with arity 3 receives the inputs as fields, since invokeSuspend reads
        // them from there.
        ServiceQueueStateCombiner serviceQueueStateCombiner = new ServiceQueueStateCombiner(3, (Continuation) continuation);
        serviceQueueStateCombiner.screenState = (ScreenState) screenState;
        serviceQueueStateCombiner.driverSettings = (DriverSettings) driverSettings;
        return serviceQueueStateCombiner.invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ScreenState screenState = this.screenState;
        DriverSettings driverSettings = this.driverSettings;
        if (screenState instanceof ScreenState.Success) {
            Object data = ((ScreenState.Success) screenState).data;
            List list2 = (List) (data instanceof List ? data : null);
            if (list2 == null) {
                return ScreenState.Empty.INSTANCE;
            }
            Iterable iterable = list2;
            // the driver is a member when any queue holds a position for them
            boolean isMember = false;
            // An empty list skips the scan, leaving isMember false.
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                for (Object element : iterable) {
                    // Elements are cast to RankServiceQueue, so any other element type throws
                    // ClassCastException.
                    if (((RankServiceQueue) element).getPosition() != null) {
                        isMember = true;
                        break;
                    }
                }
            }
            ServiceQueueViewModel.QueueMembership.NotMember notMember = ServiceQueueViewModel.QueueMembership.NotMember.INSTANCE;
            ServiceQueueViewModel.QueueMembership.Member member = ServiceQueueViewModel.QueueMembership.Member.INSTANCE;
            // For example, a position held with leaving disabled gives null even if joining is
            // enabled, while no position with joining enabled gives NotMember.
            ServiceQueueViewModel.QueueMembership queueMembership = isMember && driverSettings.getEnableLeaveRanks() ? (ServiceQueueViewModel.QueueMembership) member : (!isMember && driverSettings.getEnableJoinRanks() ? (ServiceQueueViewModel.QueueMembership) notMember : null);
            // The Placeholder always comes first, so two queues yield Placeholder followed by two
            // QueueItems, and an empty list still yields the Placeholder.
            Collection list = (Collection) CollectionsKt.listOf(ServiceQueueViewModel.QueueListItem.Placeholder.INSTANCE);
            ArrayList collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (RankServiceQueue queueItem : (Iterable<RankServiceQueue>) iterable) {
                // Each item uses its own position, so with both settings enabled, a driver in one
                // queue sees Member on that item and NotMember on the others.
                ServiceQueueViewModel.QueueMembership itemMembership = (queueItem.getPosition() != null && driverSettings.getEnableLeaveRanks() ? (ServiceQueueViewModel.QueueMembership) member : (queueItem.getPosition() == null && driverSettings.getEnableJoinRanks() ? (ServiceQueueViewModel.QueueMembership) notMember : null));
                collection.add(new ServiceQueueViewModel.QueueListItem.QueueItem(queueItem, itemMembership));
            }
            List items = CollectionsKt.plus(list, collection);
            // The combined list is copied into a new ArrayList before being wrapped.
            return new ServiceQueueViewModel.ServiceQueuesState(new ArrayList(items), queueMembership);
        }
        // Any state other than Success is returned unchanged.
        return screenState;
    }
}
