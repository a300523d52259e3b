/*
 * Maps each BookingAlertState onto the driver-note view in the fragment's full-details binding.
 * Alert makes the view visible, shows the booking number as its text, and attaches a click
 * listener that carries the alert state. Dismissed hides the view.
 */
package jobdetails.alerts;

import com.telsaria.taxi.mobile.driver.ui.job.details.views.DriverNoteView;
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.BookingAlertState;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

final public class DriverNoteStateObserver implements Function1 {
    public final JobDetailsFragment fragment;

    public DriverNoteStateObserver(final JobDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o) {
        final BookingAlertState bookingAlertState = (BookingAlertState)o;
        if (bookingAlertState instanceof BookingAlertState.Alert) {
            final DriverNoteView driverNoteView = this.fragment.getFullDetailsBinding().driverNoteView;
            final DriverNoteView driverNoteView2 = driverNoteView;
            driverNoteView2.setVisibility(0);
            driverNoteView2.getBinding().notesTextView.setText(((BookingAlertState.Alert)bookingAlertState).getBookingNumber());
            driverNoteView.setOnClickListener(new JobDetailsFragment.BookingDetailsClickListener(bookingAlertState, this.fragment));
            return Unit.INSTANCE;
        }
        if (bookingAlertState instanceof BookingAlertState.Dismissed) {
            this.fragment.getFullDetailsBinding().driverNoteView.setVisibility(8);
            return Unit.INSTANCE;
        }
        // Any BookingAlertState subtype other than Alert or Dismissed throws here, so a new
        // subtype needs its own branch.
        throw new NoWhenBranchMatchedException();
    }
}
