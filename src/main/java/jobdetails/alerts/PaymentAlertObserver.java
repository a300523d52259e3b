/*
 * Keeps the two payment alerts in the container mutually exclusive according to the PaymentState.
 * NoPaymentRequired removes both. WaitForPayment shows the warn-to-take alert and removes the
 * already-paid one. PaymentProvided does the reverse. Alerts are added through the presenter's
 * showAlert and found again by their AlertType tag.
 */
package jobdetails.alerts;

import android.view.View;
import android.view.ViewGroup;

import app.mainscreen.StateMessages;

import app.ui.click.AlertDialogConfig;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.AlertsViewModel;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

import kotlin.jvm.functions.Function1;

import logging.LogMasker;

import kotlin.Unit;

final public class PaymentAlertObserver implements Function1 {
    public final ViewGroup container;

    public final AlertsFragment presenter;

    public PaymentAlertObserver(final ViewGroup viewGroup, final AlertsFragment alertsFragment) {
        this.container = viewGroup;
        this.presenter = alertsFragment;
    }

    @Override
    public final Object invoke(final Object o) {
        // The cast to ScreenState runs for every value, so the PaymentState values must also be
        // ScreenState instances or this throws before any branch runs.
        LogMasker.logWarning(StateMessages.formatState("payment state = ", (ScreenState)o), new Object[0]);
        if (o instanceof AlertsViewModel.PaymentState.NoPaymentRequired) {
            View viewWithTag = this.container.findViewWithTag(AlertsFragment.AlertType.PAYMENT_WARN_TO_TAKE);
            if (viewWithTag != null) {
                this.container.removeView(viewWithTag);
            }
            viewWithTag = this.container.findViewWithTag(AlertsFragment.AlertType.PAYMENT_ALREADY_PAID);
            if (viewWithTag != null) {
                this.container.removeView(viewWithTag);
            }
        } else if (o instanceof AlertsViewModel.PaymentState.WaitForPayment) {
            // Null means the alert is shown without an icon; the warning severity distinguishes it
            // from the already-paid notification.
            this.presenter.showAlert(this.container, AlertsFragment.AlertType.PAYMENT_WARN_TO_TAKE, null, R.string.jobDetails_alertBox_payment_warnTake, AlertDialogConfig.AlertSeverity.WARNING);
            final View viewWithTag2 = this.container.findViewWithTag(AlertsFragment.AlertType.PAYMENT_ALREADY_PAID);
            if (viewWithTag2 != null) {
                this.container.removeView(viewWithTag2);
            }
        } else if (o instanceof AlertsViewModel.PaymentState.PaymentProvided) {
            this.presenter.showAlert(this.container, AlertsFragment.AlertType.PAYMENT_ALREADY_PAID, null, R.string.jobDetails_alertBox_payment_notifyAlreadyPaid, AlertDialogConfig.AlertSeverity.NOTIFICATION);
            final View viewWithTag3 = this.container.findViewWithTag(AlertsFragment.AlertType.PAYMENT_WARN_TO_TAKE);
            if (viewWithTag3 != null) {
                this.container.removeView(viewWithTag3);
            }
        }
        // A state that matches none of the three branches is only logged, and both alerts stay as
        // they were.
        return Unit.INSTANCE;
    }
}
