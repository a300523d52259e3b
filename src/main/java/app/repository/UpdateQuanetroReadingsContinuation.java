package app.repository;

import java.math.BigDecimal;
import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Resumption frame for BookingRepository.updateQuanetroReadings. The uuid, count, distance and
 * amount fields keep the readings across its suspensions.
 */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {409, 414}, m = "updateQuanetroReadings")
public final class UpdateQuanetroReadingsContinuation extends ContinuationImpl {

    public UUID uuid;
    public BookingRepository owner;
    public Integer count;
    public Double distance;
    public Object data;
    public BigDecimal amount;
    public int state;

    public final BookingRepository bookingRepository;

    public UpdateQuanetroReadingsContinuation(BookingRepository bookingRepository, Continuation continuation) {
        super(continuation);
        this.bookingRepository = bookingRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // The sign bit marks a resumption, so updateQuanetroReadings picks up from these fields.
        this.state |= Integer.MIN_VALUE;
        return bookingRepository.updateQuanetro(null, null, null, null, this);
    }
}
