/*
 * Keeps the state of a suspended BookingRepository.updateJobPriceExtras call, which can suspend at
 * three points. The repository and one value are saved across suspensions. invokeSuspend records
 * the outcome of the awaited step in result before re-entering the method with this object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {574, 576, 579}, m = "updateJobPriceExtras")
public final class UpdateJobPriceExtrasContinuation extends ContinuationImpl {
    // Saved fields hold locals the method still needs after a resume, when its stack frame is
    // gone.
    public BookingRepository savedRepository;
    public Object savedValue;
    public Object result;
    public final BookingRepository repository;
    public int label;

    public UpdateJobPriceExtrasContinuation(BookingRepository bookingRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = bookingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call; the continuation goes last, as in the other resume calls.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateJobPriceExtras(null, null, this);
    }
}
