/*
 * Shows or removes the too-early-to-pickup alert according to a Boolean. True asks the presenter
 * to show a notification-severity alert with the ETA icon and the early pickup text. False removes
 * the view tagged TOO_EARLY_TO_PICKUP from the container.
 */
package jobdetails.alerts;

import android.view.View;
import android.view.ViewGroup;

import app.ui.click.AlertDialogConfig;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

final public class TooEarlyAlertObserver implements Function1 {
    public final ViewGroup container;

    public final AlertsFragment presenter;

    public TooEarlyAlertObserver(final ViewGroup viewGroup, final AlertsFragment alertsFragment) {
        this.presenter = alertsFragment;
        this.container = viewGroup;
    }

    @Override
    public final Object invoke(final Object o) {
        final ViewGroup viewGroup;
        // The value must be a non-null Boolean for this unboxing cast.
        if ((boolean)o) {
            viewGroup = this.container;
            final AlertsFragment presenter = this.presenter;
            final AlertsFragment.AlertType tooEarlyToPickup = AlertsFragment.AlertType.TOO_EARLY_TO_PICKUP;
            final int ic_eta = R.drawable.ic_eta;
            final int jobDetails_alertBox_timeToPickup_early = R.string.jobDetails_alertBox_timeToPickup_early;
            final AlertDialogConfig.AlertSeverity notification = AlertDialogConfig.AlertSeverity.NOTIFICATION;
            final AlertsFragment alertsFragment = presenter;
            alertsFragment.showAlert(viewGroup, tooEarlyToPickup, ic_eta, jobDetails_alertBox_timeToPickup_early, notification);
        }
        else {
            final ViewGroup viewGroup2 = this.container;
            final View viewWithTag = viewGroup2.findViewWithTag(AlertsFragment.AlertType.TOO_EARLY_TO_PICKUP);
            // A missing view makes removal a no-op, so repeated false values change nothing.
            if (viewWithTag != null) {
                viewGroup2.removeView(viewWithTag);
            }
        }
        return Unit.INSTANCE;
    }
}
