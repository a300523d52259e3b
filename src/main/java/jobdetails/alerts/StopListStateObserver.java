/*
 * Rebinds the fragment's stop list view from each StopListState. When the state has a payment, it
 * wires the action button and add button listeners. It then always repopulates the stops with the
 * booking's status, current stop, caption and phone-display flags, ETA and pickup distance.
 */
package jobdetails.alerts;

import app.jobdetails2.StopListState;

import com.telsaria.taxi.mobile.driver.db.data.AllocationInfo;
import com.telsaria.taxi.mobile.driver.db.data.Booking;
import com.telsaria.taxi.mobile.driver.db.data.Stop;
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus;
import com.telsaria.taxi.mobile.driver.ui.job.details.views.StopListView;

import java.util.List;

import kotlin.jvm.functions.Function1;

import listeners.JobActionClickListener;

import util.BooleanUtils;

import kotlin.Unit;

final public class StopListStateObserver implements Function1 {
    public final JobDetailsFragment fragment;

    public StopListStateObserver(final JobDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o) {
        final StopListState stopListState = (StopListState)o;
        final StopListView stopListView = this.fragment.getFullDetailsBinding().stopListView;
        // Without a payment the button listeners are left as an earlier emission set them.
        if (stopListState.hasPayment) {
            // While on the way, the action button uses StopActionClickListener with this state;
            // otherwise it uses JobActionClickListener with the value 1.
            if (stopListState.onWay) {
                stopListView.setActionButtonOnClickListener(new StopActionClickListener(this.fragment, stopListState));
            }
            else {
                stopListView.setActionButtonOnClickListener(new JobActionClickListener(this.fragment, 1));
            }
            // The add button gets a listener only for a delivery or when the booking shows
            // wait-and-return, and null removes any earlier listener.
            if (!stopListState.delivery && !stopListState.booking.showWaitAndReturn()) {
                stopListView.setAddButtonOnClickListener(null);
            }
            else {
                stopListView.setAddButtonOnClickListener(new JobHistoryFragment(this.fragment, stopListState));
            }
        }
        final List<Stop> stops = stopListState.booking.getStops();
        final JobStatus status = stopListState.booking.getStatus();
        final Stop currentStop = stopListState.booking.getCurrentStop();
        // The current stop is passed only while the status reports on-way-or-next; otherwise null
        // is passed.
        final Stop stop = stopListState.booking.getStatus().isOnWayOrNext() ? currentStop : null;
        final boolean displayShortCaption = stopListState.booking.isDisplayShortCaption();
        final Booking.Settings.PassengersSettings passengers = stopListState.booking.getSettings().getPassengers();
        Boolean displayPhoneNumber;
        // The passengers settings may be absent, in which case null is handed to isTrue instead of
        // a display flag.
        if (passengers != null) {
            displayPhoneNumber = passengers.getDisplayPhoneNumber();
        }
        else {
            displayPhoneNumber = null;
        }
        final boolean showPhoneNumber = BooleanUtils.isTrue(displayPhoneNumber);
        final AllocationInfo allocationInfo = stopListState.booking.getAllocationInfo();
        Integer eta;
        // Both ETA and pickup distance stay null when the booking has no allocation info, and are
        // passed to populateStops as nullable values.
        if (allocationInfo != null) {
            eta = allocationInfo.getEta();
        }
        else {
            eta = null;
        }
        final AllocationInfo allocationInfo2 = stopListState.booking.getAllocationInfo();
        Double pickupDistance;
        if (allocationInfo2 != null) {
            pickupDistance = allocationInfo2.getPickupDistance();
        }
        else {
            pickupDistance = null;
        }
        stopListView.populateStops(stops, status, stop, displayShortCaption, showPhoneNumber, stopListState.booking, eta, pickupDistance);
        return Unit.INSTANCE;
    }
}
