package app.di;

import com.telsaria.taxi.mobile.driver.db.data.Booking;

/**
 * Factory for creating BookingDelegate instances.
 */
public class BookingDelegateFactory {

	public Booking.BookingDelegate createBookingDelegate() {
		// Returns a fresh BookingDelegate on each call; no instance is shared.
		return new Booking.BookingDelegate();
	}
}
