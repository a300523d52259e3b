package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.BookingPhoto;

import java.util.List;
import java.util.UUID;

import app.repository.BookingPhotosLoadContinuation;

/**
 * Photo access keyed by booking id. observeByBookingId returns a query object directly instead of
 * taking a continuation.
 */
public interface BookingPhotoDao extends EntityDao<BookingPhoto> {
    Object deleteByBookingId(UUID uuid, aw.e_2<? super wv.g0_2> continuation);

    Object getAllByBookingId(UUID uuid, aw.e_2<? super List<BookingPhoto>> continuation);

    Object removeAllByBookingId(UUID uuid, BookingPhotosLoadContinuation bookingPhotosLoadContinuation);

    BookingPhotoListQuery observeByBookingId(UUID uuid);
}
