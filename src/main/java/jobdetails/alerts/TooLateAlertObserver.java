/*
 * Shows or removes the too-late-to-pickup alert according to a Boolean. True asks the presenter
 * for a warning-severity alert with the ETA icon and the late pickup text. False removes the view
 * tagged TOO_LATE_TO_PICKUP.
 */
package jobdetails.alerts;

import android.view.View;
import android.view.ViewGroup;

import app.ui.click.AlertDialogConfig;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

final public class TooLateAlertObserver implements Function1 {
    public final ViewGroup container;

    public final AlertsFragment presenter;

    public TooLateAlertObserver(final ViewGroup viewGroup, final AlertsFragment alertsFragment) {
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
            final AlertsFragment.AlertType tooLateToPickup = AlertsFragment.AlertType.TOO_LATE_TO_PICKUP;
            final int ic_eta = R.drawable.ic_eta;
            final int jobDetails_alertBox_timeToPickup_late = R.string.jobDetails_alertBox_timeToPickup_late;
            final AlertDialogConfig.AlertSeverity warning = AlertDialogConfig.AlertSeverity.WARNING;
            final AlertsFragment alertsFragment = presenter;
            // It uses the same icon as the too-early alert but a different tag, so both can exist
            // in the container independently.
            alertsFragment.showAlert(viewGroup, tooLateToPickup, ic_eta, jobDetails_alertBox_timeToPickup_late, warning);
        }
        else {
            final ViewGroup viewGroup2 = this.container;
            final View viewWithTag = viewGroup2.findViewWithTag(AlertsFragment.AlertType.TOO_LATE_TO_PICKUP);
            // A missing view makes removal a no-op, so repeated false values change nothing.
            if (viewWithTag != null) {
                viewGroup2.removeView(viewWithTag);
            }
        }
        return Unit.INSTANCE;
    }
}
