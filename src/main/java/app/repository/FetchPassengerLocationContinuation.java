/*
 * Lets BookingSyncService.updatePassengerLocation suspend and resume. The booking and nextStep
 * fields keep values between suspensions, data takes the value each resume delivers, and
 * invokeSuspend calls updatePassengerLocation again with this frame.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.db.data.Booking;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Resumption frame for BookingSyncService.updatePassengerLocation. The booking and nextStep fields
 * persist across its four suspension points.
 */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.StateRepository", f = "StateRepository.kt", l = {296, 311, 311, 313}, m = "fetchPassengerLocation")
public final class FetchPassengerLocationContinuation extends ContinuationImpl {
    public Booking booking;
    public int state;
    public Object result;
    // The field is typed as SuspendLambda, so it holds a suspend lambda object rather than a plain
    // value.
    public SuspendLambda nextStep;
    public Object data;

    public final BookingSyncService stateRepository;

    public FetchPassengerLocationContinuation(BookingSyncService stateRepository, Continuation continuation) {
        super(continuation);
        this.stateRepository = stateRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // The sign bit marks a resume: label 3 becomes -2147483645, with its label bits left
        // intact.
        this.state |= Integer.MIN_VALUE;
        return stateRepository.updatePassengerLocation(null, null, this);
    }
}
