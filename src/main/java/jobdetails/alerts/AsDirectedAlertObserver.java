/*
 * Renders the as-directed alert card inside a container from a stream of ScreenState values. On
 * Success it inflates the card once, tags its root with AS_DIRECTED so later emissions find and
 * reuse it, and stores the binding on the AlertsFragment presenter. It then fills the booked time,
 * the optional actual time and the edit button from the AsDirectedTime data. Any non-Success state
 * removes the tagged card. The presenter's asDirectedBinding field is shared state: later
 * emissions read it back instead of inflating again.
 */
package jobdetails.alerts;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.mainscreen.StateMessages;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.databinding.ViewJobDetailsAlertAsDirectedBinding;
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.AlertsViewModel;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

import kotlin.jvm.functions.Function1;

import logging.LogMasker;

import kotlin.Unit;

final public class AsDirectedAlertObserver implements Function1 {
    public final ViewGroup container;

    public final AlertsFragment presenter;

    public AsDirectedAlertObserver(final ViewGroup container, final AlertsFragment presenter) {
        this.container = container;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(final Object o) {
        // Every state is logged before any branching, and the cast means a value that is not a
        // ScreenState throws ClassCastException here.
        LogMasker.logWarning(StateMessages.formatState("as directed state = ", (ScreenState)o), new Object[0]);
        if (o instanceof ScreenState.Success) {
            final ViewGroup container = this.container;
            final AlertsFragment.AlertType asDirected = AlertsFragment.AlertType.AS_DIRECTED;
            // The tag lookup stops repeated Success emissions from stacking duplicate cards, so
            // asDirectedBinding is only reassigned on the emission that inflates.
            if (container.findViewWithTag(asDirected) == null) {
                // Inflating with attachToRoot false returns the card view itself, which is then
                // added to the container explicitly.
                final View inflate = LayoutInflater.from(this.presenter.requireContext()).inflate(R.layout.view__job_details_alert_as_directed, this.container, false);
                this.container.addView(inflate);
                this.presenter.asDirectedBinding = ViewJobDetailsAlertAsDirectedBinding.bind(inflate);
                final ViewJobDetailsAlertAsDirectedBinding asDirectedBinding = this.presenter.asDirectedBinding;
                if (asDirectedBinding != null) {
                    final View root = asDirectedBinding.rootView;
                    if (root != null) {
                        root.setTag((Object)asDirected);
                    }
                }
            }
            // Success data of any other type leaves the card in place but does not update its
            // contents.
            final Object data = ((ScreenState.Success)o).data;
            AlertsViewModel.AsDirectedTime instance;
            if (data instanceof AlertsViewModel.AsDirectedTime) {
                instance = (AlertsViewModel.AsDirectedTime)data;
            }
            else {
                instance = null;
            }
            if (instance != null) {
                final int bookingAsDirectedMinutesLimit = instance.getBookingAsDirectedMinutesLimit();
                final Integer actualJourneyTime = instance.getActualJourneyTime();
                final ViewJobDetailsAlertAsDirectedBinding asDirectedBinding2 = this.presenter.asDirectedBinding;
                if (asDirectedBinding2 != null) {
                    final ViewJobDetailsAlertAsDirectedBinding viewJobDetailsAlertAsDirectedBinding = asDirectedBinding2;
                    final View iconImageView = viewJobDetailsAlertAsDirectedBinding.iconImageView;
                    final View dividerView = viewJobDetailsAlertAsDirectedBinding.dividerView;
                    // Minutes are split into hours and remainder for common_time, for example a
                    // 135 minute limit passes 2 and 15.
                    final Object[] array = { this.presenter.requireContext().getString(R.string.common_time, new Object[] { bookingAsDirectedMinutesLimit / 60, bookingAsDirectedMinutesLimit % 60 }) };
                    final AppCompatTextView bookedTimeTextView = viewJobDetailsAlertAsDirectedBinding.bookedTimeTextView;
                    bookedTimeTextView.setText(this.presenter.getString(R.string.jobDetails_alertBox_asDirected_format_text, array));
                    // With no actual journey time, the divider, icon and actual time text are all
                    // set to View.GONE (8).
                    if (actualJourneyTime == null) {
                        dividerView.setVisibility(8);
                        iconImageView.setVisibility(8);
                        final AppCompatTextView actualTimeTextView = viewJobDetailsAlertAsDirectedBinding.actualTimeTextView;
                        actualTimeTextView.setVisibility(8);
                    }
                    else {
                        // They are made visible again (0 is View.VISIBLE) because the same card is
                        // reused after an emission may have hidden them.
                        dividerView.setVisibility(0);
                        iconImageView.setVisibility(0);
                        final AppCompatTextView actualTimeTextView2 = viewJobDetailsAlertAsDirectedBinding.actualTimeTextView;
                        actualTimeTextView2.setVisibility(0);
                        final AppCompatTextView actualTimeTextView3 = viewJobDetailsAlertAsDirectedBinding.actualTimeTextView;
                        final Resources resources = actualTimeTextView3.getResources();
                        final int common_time = R.string.common_time;
                        final Object[] array2 = new Object[2];
                        array2[0] = actualJourneyTime / 60;
                        array2[1] = actualJourneyTime % 60;
                        actualTimeTextView2.setText((CharSequence)resources.getString(common_time, array2));
                        // The comparison is strict: an actual time of 91 against a limit of 90
                        // gets the over-time background, while exactly 90 does not.
                        if (actualJourneyTime > bookingAsDirectedMinutesLimit) {
                            final AppCompatTextView actualTimeTextView4 = viewJobDetailsAlertAsDirectedBinding.actualTimeTextView;
                            actualTimeTextView4.setBackgroundResource(R.drawable.shape__as_directed_over_time_bg);
                        }
                        else {
                            final AppCompatTextView actualTimeTextView5 = viewJobDetailsAlertAsDirectedBinding.actualTimeTextView;
                            // The background is cleared so an earlier over-time highlight does not
                            // remain on the reused view.
                            actualTimeTextView5.setBackground(null);
                        }
                    }
                    final View editButton = viewJobDetailsAlertAsDirectedBinding.editButton;
                    int visibility;
                    // The edit button's visibility follows the availability flag, but its click
                    // listener is attached in both cases.
                    if (instance.getEditAsDirectedTimeAvailable()) {
                        visibility = 0;
                    }
                    else {
                        visibility = 8;
                    }
                    editButton.setVisibility(visibility);
                    editButton.setOnClickListener(new AlertsFragment.BookingClickListener(this.presenter));
                }
            }
        }
        else {
            // The stored binding on the presenter is not cleared here; it is replaced when a later
            // Success inflates a new card.
            final ViewGroup container2 = this.container;
            final View viewWithTag = container2.findViewWithTag(AlertsFragment.AlertType.AS_DIRECTED);
            if (viewWithTag != null) {
                container2.removeView(viewWithTag);
            }
        }
        return Unit.INSTANCE;
    }
}
