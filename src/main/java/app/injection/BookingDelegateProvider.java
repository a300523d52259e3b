package app.injection;

import app.di.BookingDelegateFactory;

import com.telsaria.taxi.mobile.driver.db.data.Booking;
import com.telsaria.taxi.mobile.driver.cylatra.db.data.CylatraBookingDelegate;

public final class BookingDelegateProvider extends BookingDelegateFactory {
    @Override
    public final Booking.BookingDelegate createBookingDelegate() {
        // Each call returns a new CylatraBookingDelegate; no instance is shared.
        return new CylatraBookingDelegate();
    }
}
