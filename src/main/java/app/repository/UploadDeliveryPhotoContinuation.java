/*
 * Keeps the suspended state of BookingRepository.uploadDeliveryPhoto. Each resume stores the
 * outcome in result and re-enters that method with this object, which continues from the point
 * saved in state.
 */
package app.repository;

import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository",
        f = "BookingRepository.kt",
        l = {1269, 1268},
        m = "uploadDeliveryPhoto")
public final class UploadDeliveryPhotoContinuation extends ContinuationImpl {
    // Two repository slots and three UUID slots hold the call's receiver and identifiers across
    // suspensions; only owner is used here.
    public BookingRepository delegate;
    public UUID photoId;
    public Object result;
    public BookingRepository repository;
    public int state;
    public UUID jobUuid;
    public UUID bookingId;

    public UploadDeliveryPhotoContinuation(BookingRepository bookingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = bookingRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the state machine as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        return owner.uploadDeliveryPhoto(null, null, null, this);
    }

    public final BookingRepository owner;
}
