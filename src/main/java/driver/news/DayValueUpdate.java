/*
 * A coroutine body with two arguments that constructs a TimePeriodUpdateJob from the view model
 * and day count and awaits its invoke. It can stop partway and later resume, keeping its progress
 * in label.
 */
package driver.news;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Asks the news view model for the news of the last dayValue days (RequestResultHandler launches it
 * when the days dialog returns).
 */
public final class DayValueUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DriverNewsViewModel viewModel;
    public final int dayValue;
    /**
     * The resume point: 0 before the first run, 1 once the job has been started. Any other value
     * throws.
     */
    public int label;

    public DayValueUpdate(DriverNewsViewModel viewModel, int dayValue, Continuation<? super DayValueUpdate> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.dayValue = dayValue;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh copy bound to the new continuation with the same view model and
        // day count, so it begins at label 0.
        return (Continuation<Unit>) (Continuation) new DayValueUpdate(this.viewModel, this.dayValue, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The copy is run with Unit as its starting result.
        return ((DayValueUpdate) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // The label is set before the call. If the job suspends, its marker is returned,
                // and the later resume takes case 1, checks for failure, then ends with Unit.
                if (new TimePeriodUpdateJob(this.viewModel, this.dayValue).invoke(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
