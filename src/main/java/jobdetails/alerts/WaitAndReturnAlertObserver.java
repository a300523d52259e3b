/*
 * Shows or removes the wait-and-return alert according to a Boolean. True asks the presenter for
 * an info-severity alert with no icon and the wait-and-return text. False removes the view tagged
 * WAIT_AND_RETURN from the container.
 */
package jobdetails.alerts;

import android.view.View;
import android.view.ViewGroup;

import app.ui.click.AlertDialogConfig;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

final public class WaitAndReturnAlertObserver implements Function1 {
    public final ViewGroup container;

    public final AlertsFragment presenter;

    public WaitAndReturnAlertObserver(final ViewGroup viewGroup, final AlertsFragment alertsFragment) {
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
            final AlertsFragment.AlertType waitAndReturn = AlertsFragment.AlertType.WAIT_AND_RETURN;
            final Integer noIcon = null;
            final int jobDetails_alertBox_waitAndReturn = R.string.jobDetails_alertBox_waitAndReturn;
            final AlertDialogConfig.AlertSeverity info = AlertDialogConfig.AlertSeverity.INFO;
            final Integer icon = noIcon;
            final AlertsFragment alertsFragment = presenter;
            // Info severity marks this alert as informational, unlike the warnings shown by the
            // pickup-time and vehicle alerts.
            alertsFragment.showAlert(viewGroup, waitAndReturn, icon, jobDetails_alertBox_waitAndReturn, info);
        }
        else {
            final ViewGroup viewGroup2 = this.container;
            final View viewWithTag = viewGroup2.findViewWithTag(AlertsFragment.AlertType.WAIT_AND_RETURN);
            if (viewWithTag != null) {
                // A missing view makes removal a no-op, so repeated false values change nothing.
                viewGroup2.removeView(viewWithTag);
            }
        }
        return Unit.INSTANCE;
    }
}
