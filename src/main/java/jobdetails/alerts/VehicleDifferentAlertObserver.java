/*
 * Shows the vehicles-are-different warning when the state is VehicleAreDifferent, and removes it
 * when the state is ScreenState.Empty. Any other state leaves the alert as it was. The alert is
 * added through the presenter's showAlert and found again by its VEHICLE_ARE_DIFFERENT tag.
 */
package jobdetails.alerts;

import android.view.View;
import android.view.ViewGroup;

import app.ui.click.AlertDialogConfig;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.AlertsViewModel;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

final public class VehicleDifferentAlertObserver implements Function1 {
    public final ViewGroup container;

    public final AlertsFragment presenter;

    public VehicleDifferentAlertObserver(final ViewGroup viewGroup, final AlertsFragment alertsFragment) {
        this.presenter = alertsFragment;
        this.container = viewGroup;
    }

    @Override
    public final Object invoke(final Object o) {
        ViewGroup viewGroup;
        if (o instanceof AlertsViewModel.VehicleAreDifferent) {
            viewGroup = this.container;
            final AlertsFragment presenter = this.presenter;
            final AlertsFragment.AlertType vehicleAreDifferent = AlertsFragment.AlertType.VEHICLE_ARE_DIFFERENT;
            final Integer noIcon = null;
            final int jobDetails_alertBox_vehicle_are_different_text = R.string.jobDetails_alertBox_vehicle_are_different_text;
            final AlertDialogConfig.AlertSeverity warning = AlertDialogConfig.AlertSeverity.WARNING;
            final Integer icon = noIcon;
            final AlertsFragment alertsFragment = presenter;
            // A null icon makes this a text-only alert with warning severity.
            alertsFragment.showAlert(viewGroup, vehicleAreDifferent, icon, jobDetails_alertBox_vehicle_are_different_text, warning);
        }
        else if (o instanceof ScreenState.Empty) {
            viewGroup = this.container;
            final View viewWithTag = viewGroup.findViewWithTag(AlertsFragment.AlertType.VEHICLE_ARE_DIFFERENT);
            // A missing view makes removal a no-op, so repeated Empty states change nothing.
            if (viewWithTag != null) {
                viewGroup.removeView(viewWithTag);
            }
        }
        return Unit.INSTANCE;
    }
}
