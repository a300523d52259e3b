/*
 * Keeps the suspended state of a BookingRepository notes call. On resume the outcome goes into
 * result and addDriverNote is re-entered with this object, which continues at the point saved in
 * state.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository",
        f = "BookingRepository.kt",
        l = {1194, 1196, 1197},
        m = "saveDriverNotes")
public final class SaveDriverNotesContinuation extends ContinuationImpl {
    // The untyped notes slot and the repository slot carry values across suspensions for the
    // re-entered method; this class does not read them.
    public Object notes;
    public Object result;
    public BookingRepository repository;
    public int state;

    public SaveDriverNotesContinuation(BookingRepository bookingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = bookingRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the state machine as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        return owner.addDriverNote(null, null, this);
    }

    public final BookingRepository owner;
}
