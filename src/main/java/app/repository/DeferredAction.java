package app.repository;

import java.util.UUID;

import kw.Function0;
import wv.Unit;

/**
 * kind records which constructor ran, and so how invoke casts payload.
 */
public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object payload;

    public DeferredAction(r0.q1_2 pollState) {
        this.kind = 1;
        this.payload = pollState;
    }

    /**
     * Only bookingId is kept. The booking is looked up when invoke runs, not at construction.
     */
    public DeferredAction(BookingPhotoRepository photoRepository, UUID bookingId) {
        this.kind = 0;
        this.payload = bookingId;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return AppContainer.getInstance().getBookingStore().getBooking((UUID) payload);
            default:
                ((r0.q1_2) payload).setValue(true);
                return Unit.INSTANCE;
        }
    }
}
