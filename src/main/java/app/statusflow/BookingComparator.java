/*
 * Equality test for two Bookings that may be null. They match only when their statuses are
 * identical and both their stop captions and their stop coordinate lists are equal.
 */
package app.statusflow;

import com.telsaria.taxi.mobile.driver.db.data.Booking;
import com.telsaria.taxi.mobile.driver.ui.main.vm.MainFragmentViewModel;

import kotlin.jvm.functions.Function2;

public final class BookingComparator implements Function2<Booking, Booking, Boolean> {
   @Override
   public final Boolean invoke(Booking first, Booking second) {
      Booking old = first;
      Booking next = second;
      // Statuses are compared with ==, that is by reference. A null Booking counts as a null
      // status, so two null Bookings pass this first check.
      return (old != null ? old.getStatus() : null) == (next != null ? next.getStatus() : null)
            && MainFragmentViewModel.getStopCaptions(old).equals(MainFragmentViewModel.getStopCaptions(next))
            && MainFragmentViewModel.getStopLatLngs(old).equals(MainFragmentViewModel.getStopLatLngs(next));
   }
}
