/*
 * Suspension frame for BookingUseCases.uploadVoucher that can keep two use-case references and a
 * booking UUID. On resume it saves the incoming value, sets the sign bit of suspendFlags and calls
 * uploadVoucher with a null and itself.
 */
package app.repository;

import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {1361, 1360}, m = "uploadVoucher")
public final class BookingUploadVoucherContinuation extends ContinuationImpl {
    public BookingUseCases bookingUseCases;
    public UUID bookingId;
    public BookingUseCases secondaryRepository;
    public Object result;
    public int suspendFlags;
    public final BookingUseCases repository;

    public BookingUploadVoucherContinuation(BookingUseCases repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A flag word of 7 reads -2147483641 after the OR; its low bits are kept.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.uploadVoucher(null, this);
    }
}
