/*
 * View model that only keeps the booking id it was constructed with.
 */
package app.job.edit;

import app.viewmodel.BaseViewModel;

import java.util.UUID;

public final class BookingIdTask extends BaseViewModel {
    public final UUID bookingId;

    public BookingIdTask(UUID bookingId) {
        this.bookingId = bookingId;
    }
}
