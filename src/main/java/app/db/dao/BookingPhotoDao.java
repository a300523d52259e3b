/*
 * Declares the booking-photo queries keyed by booking id: suspend-style delete, fetch and remove
 * methods that report through a Continuation (remove yields an Integer), and one method that
 * returns a query object for observing photos.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.BookingPhoto;

import java.util.List;
import java.util.UUID;


public interface BookingPhotoDao extends EntityDao<BookingPhoto> {
    Object deleteByBookingId(UUID uuid, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object getAllByBookingId(UUID uuid, kotlin.coroutines.Continuation<? super List<BookingPhoto>> continuation);

    Object removeAllByBookingId(UUID uuid, kotlin.coroutines.Continuation<? super Integer> continuation);

    BookingPhotoListQuery observeByBookingId(UUID uuid);
}
