/*
 * Suspension frame for BookingUseCases.setMeterPrice with room for a booking UUID, a BigDecimal
 * meter price and an earlier result. On resume it records the new value, sets the top flag bit and
 * calls setMeterPrice again with nulls, false and itself.
 */
package app.repository;

import java.math.BigDecimal;
import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {1090, 1095}, m = "setMeterPrice")
public final class BookingMeterPriceContinuation extends ContinuationImpl {
    public UUID bookingId;
    public BigDecimal meterPrice;
    public Object previousResult;
    public Object result;
    public int suspendFlags;
    public final BookingUseCases repository;

    public BookingMeterPriceContinuation(BookingUseCases repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR is idempotent: a word that already reads -2147483647 stays -2147483647 if this runs
        // twice.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.setMeterPrice(null, null, false, null, this);
    }
}
