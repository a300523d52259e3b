/*
 * Finishes a successful prebook request as a two-argument suspend lambda that runs without
 * suspending. invokeSuspend first prunes the scheduled-jobs repository's list of weak references.
 * It then calls b() on every target still reachable, and finally wraps the ResultResponse's
 * success value in a new ScreenState.Success. create builds a fresh instance over the same
 * repository with the argument in result, and invoke chains create and invokeSuspend.
 */
package app.repository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.network.pojo.booking.ResultResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.telsaria.taxi.mobile.driver.repository.ScheduledJobsRepository$prebookJob$3",
        f = "ScheduledJobsRepository.kt",
        l = {},
        m = "invokeSuspend")
public final class PrebookJobContinuation2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    public PrebookJobContinuation2(ScheduledJobsRepository scheduledJobsRepository, Continuation<? super PrebookJobContinuation2> continuation) {
        super(2, (Continuation) continuation);
        this.owner = scheduledJobsRepository;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        PrebookJobContinuation2 continuation = new PrebookJobContinuation2(owner, (Continuation) completion);
        continuation.result = obj;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PrebookJobContinuation2) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Precondition: the argument is a ScreenState.Success holding a ResultResponse; anything
        // else throws ClassCastException.
        ScreenState.Success response = (ScreenState.Success) this.result;
        ScheduledJobsRepository repository = owner;
        // Prune cleared references, then trigger every target that is still alive
        kotlin.collections.CollectionsKt.removeAll(repository.references, new UnreferencedPredicate());
        ArrayList references = repository.references;
        // Targets are copied out first so that b() runs after the loop over repository.references
        // has ended, which leaves b() free to change that list.
        ArrayList targets = new ArrayList<>();
        for (WeakReference reference : (ArrayList<WeakReference>) references) {
            c5.x2_2 target = (c5.x2_2) reference.get();
            // A referent can still be cleared between removeAll and get(), so null is checked
            // again.
            if (target != null) {
                targets.add(target);
            }
        }
        for (c5.x2_2 target : (ArrayList<c5.x2_2>) targets) {
            target.b();
        }
        return new ScreenState.Success(((ResultResponse) response.data).getSuccess());
    }

    public final ScheduledJobsRepository owner;
}
