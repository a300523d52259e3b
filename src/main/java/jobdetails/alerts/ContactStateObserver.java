/*
 * Shows the full-details photos button only while each incoming BookingRequest is waiting, and
 * otherwise hides it.
 */
package jobdetails.alerts;

import android.view.View;

import app.jobdetails2.BookingRequest;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

final public class ContactStateObserver implements Function1 {
    public final JobDetailsFragment fragment;

    public ContactStateObserver(final JobDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o) {
        final BookingRequest bookingRequest = (BookingRequest)o;
        final View contactView = this.fragment.getFullDetailsBinding().photosButton;
        final View contactView2 = contactView;
        int visibility;
        if (bookingRequest.getWaiting()) {
            visibility = 0;
        }
        else {
            visibility = 8;
        }
        contactView2.setVisibility(visibility);
        // The listener is replaced on every emission, even when the button is hidden, so a click
        // always acts on the latest BookingRequest.
        contactView.setOnClickListener(new JobDetailsFragment.JobPhotosClickListener(this.fragment, bookingRequest));
        return Unit.INSTANCE;
    }
}
