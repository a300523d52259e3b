/*
 * Suspension frame for BookingUseCases.uploadSignature. It has slots for two use-case references
 * and three UUIDs for the booking, signature and user. Resuming it records the value, marks the
 * flag word and re-enters uploadSignature.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.UUID;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {1230, 1229}, m = "uploadSignature")
public final class BookingUploadSignatureContinuation extends ContinuationImpl {
    public BookingUseCases bookingRepository;
    public UUID bookingId;
    public BookingUseCases secondaryRepository;
    public UUID signatureId;
    public UUID userId;
    public Object result;
    public int suspendFlags;
    public final BookingUseCases repository;

    public BookingUploadSignatureContinuation(BookingUseCases repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is stored first. uploadSignature then gets null arguments and this frame.
        this.result = result;
        // The OR changes only bit 31: a word of 5 becomes -2147483643, and its low bits stay 5.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.uploadSignature(null, null, null, false, this);
    }
}
