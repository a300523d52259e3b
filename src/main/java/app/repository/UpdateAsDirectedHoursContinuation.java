/*
 * Keeps the state of a suspended BookingRepository.updateAsDirectedHours call, which can suspend
 * at three points. Besides the repository it saves a BookingStatusChangingContext and an int, so
 * both are still available after a resume. invokeSuspend stores the resumed value, marks label and
 * re-enters the method with this object.
 */
package app.repository;

import app.repository.context.BookingStatusChangingContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {1071, 1073, 1076}, m = "updateAsDirectedHours")
public final class UpdateAsDirectedHoursContinuation extends ContinuationImpl {
    public BookingRepository savedRepository;
    public BookingStatusChangingContext savedPriceStore;
    // Primitive state is saved as an int field because locals do not survive a suspension.
    public int savedHours;
    public Object result;
    public final BookingRepository repository;
    public int label;

    public UpdateAsDirectedHoursContinuation(BookingRepository bookingRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = bookingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The flagged label lets the re-entered call tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateAsDirectedHours(null, 0, this);
    }
}
