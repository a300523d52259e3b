/*
 * Suspend block that sets the boolean part of the view model's event filter state to true and
 * leaves its other property as it was.
 */
package app.common;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.events.vm.AppEventsViewModel;

/**
 * Turns the all-notifications filter on.
 */
@DebugMetadata(
        f = "FragmentUtils.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.telsaria.taxi.mobile.driver.core.utils.FragmentUtilsKt$applyAllNotificationsFilter$1"
)
public final class ApplyNotificationsFilterOn extends SuspendLambda implements Function1<Object, Object> {
    public final AppEventsViewModel viewModel;

    public ApplyNotificationsFilterOn(AppEventsViewModel viewModel, Continuation<? super ApplyNotificationsFilterOn> completion) {
        super(1, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object completion) {
        // A new instance is built for every call, bound to the given continuation, and run
        // immediately with Unit.
        return new ApplyNotificationsFilterOn(viewModel, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        Object currentValue;
        Object newValue;
        boolean updated;
        // Compare-and-set retry: the copy replaces the state only if nothing changed it since it
        // was read; otherwise the loop reads the newer value and tries again.
        do {
            MutableStateFlow flow = viewModel.filterState;
            currentValue = flow.getValue();
            // Mask 1 keeps the current first property, so only the flag becomes true.
            newValue = AppEventsViewModel.EventFilter.copy$default((AppEventsViewModel.EventFilter) currentValue, null, true, 1);
            updated = flow.compareAndSet(currentValue, newValue);
        } while (!updated);

        return Unit.INSTANCE;
    }
}
