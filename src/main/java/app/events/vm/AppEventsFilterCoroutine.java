/*
 * A coroutine body that takes an event filter state and logs it as one warning line, then returns
 * Unit. The line holds the simple class name of each filter key followed by the hideAll flag.
 * create stores the incoming value in filterState on a fresh instance, and invoke calls create and
 * then runs invokeSuspend on that instance, so each call works on its own copy of the state.
 */
package app.events.vm;

import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import logging.LogMasker;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.ui.app_events.vm.AppEventsViewModel$1", f = "AppEventsViewModel.kt", l = {}, m = "invokeSuspend")
public final class AppEventsFilterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create; invokeSuspend casts it to EventFilter, so any other type fails there
    // with ClassCastException.
    public Object filterState;

    public AppEventsFilterCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AppEventsFilterCoroutine coroutine = new AppEventsFilterCoroutine(2, continuation);
        coroutine.filterState = obj;
        return (Continuation) coroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object eventFilter, Object continuation) {
        return ((AppEventsFilterCoroutine) create(eventFilter, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        AppEventsViewModel.EventFilter eventFilter = (AppEventsViewModel.EventFilter) this.filterState;
        Object[] args = new Object[0];
        StringBuilder sb = new StringBuilder();
        sb.append("filterState: ");
        Iterable iterable = eventFilter.filterSet;
        // Sized from the collection's size, or 10 when the key set is a plain Iterable.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((AppNotification.FilterKey) it.next()).getClass().getSimpleName());
        }
        // The list prints in brackets, so two keys of classes A and B give "filterState: [A, B],
        // hideAll: true".
        sb.append(arrayList);
        sb.append(", hideAll: ");
        sb.append(eventFilter.hideAll);
        // The empty array means the message carries no format arguments.
        LogMasker.warning(sb.toString(), args);
        return Unit.INSTANCE;
    }
}
