/*
 * Keeps the suspended state of a BookingRepository call. On resume, invokeSuspend stores the
 * awaited outcome in data and re-enters updateAccountAndService with this object, which continues
 * at the point in label.
 */
package app.repository;

import java.io.Serializable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {1405, 1422, 1428, 1431}, m = "changeLineJobService")
public final class ChangeLineJobServiceContinuation extends ContinuationImpl {
    public Object data;
    public int label;
    // Separate from data, the field that receives the resumed value; result and the two
    // Serializable slots are left for the re-entered method.
    public Object result;
    public Serializable payload;
    public Serializable request;

    public ChangeLineJobServiceContinuation(BookingRepository bookingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = bookingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // Marks the state machine as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return repository.updateAccountAndService(null, null, null, this);
    }

    public final BookingRepository repository;
}
