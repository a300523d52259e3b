/*
 * Zero-argument action whose effect depends on kind. Kind 0 looks up a booking by the stored UUID
 * in the app container's booking store and returns it. Any other kind sets the stored Compose
 * MutableState to true and returns Unit.
 */
package app.repository;

import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object payload;

    public DeferredAction(androidx.compose.runtime.MutableState pollState) {
        this.kind = 1;
        this.payload = pollState;
    }

    public DeferredAction(BookingPhotoRepository photoRepository, UUID bookingId) {
        this.kind = 0;
        this.payload = bookingId;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // payload must be a UUID here, because only the two-argument constructor sets kind 0.
            case 0: return AppContainer.getInstance().getBookingStore().getBooking((UUID) payload);
            // Every kind except 0 ends up here, and the state constructor always sets kind 1.
            default:
                ((androidx.compose.runtime.MutableState) payload).setValue(true);
                return Unit.INSTANCE;
        }
    }
}
