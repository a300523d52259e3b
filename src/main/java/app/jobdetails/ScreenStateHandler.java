/*
 * One-argument callback with two unrelated bodies. For kind 0 it handles a ScreenState for the
 * scheduled jobs container fragment: it logs the state and passes Loading to navigateTo. For
 * Success or Error it first calls runWithProgress and then may show a dialog. Any other kind
 * ignores the argument and sends a PaymentIntentRefresh analytics request with an empty parameter
 * map through executeAsync.
 */
package app.jobdetails;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import app.common.FragmentUtilsKt;
import app.core.FragmentDialogsKt;
import app.dialog3.MessageButtonDialog;
import logging.LogMasker;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ScreenStateHandler implements Function1 {

    public final int kind;
    public final Object target;

    public ScreenStateHandler(final Object target, final int kind) {
        // kind selects which of the bodies below runs
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object argument) {
        switch (kind) {
            default:
                // The argument is unused on this path, and the target must have this type or the
                // cast throws.
                final com.stripe.android.networking.a_2 analytics = (com.stripe.android.networking.a_2) target;
                analytics.i.executeAsync(analytics.k.createRequest(
                        PaymentAnalyticsEvent.PaymentIntentRefresh,
                        java.util.Collections.emptyMap()
                ));
                return Unit.INSTANCE;
            case 0:
                final ScheduledJobsContainerFragment fragment = (ScheduledJobsContainerFragment) target;
                final ScreenState state = (ScreenState) argument;
                ScheduledJobsContainerFragment.Companion companion = ScheduledJobsContainerFragment.Companion;
                LogMasker.warn("State = " + state, new Object[0]);

                // Loading, Success and Error are handled, and any other state is only logged.
                if (state instanceof ScreenState.Loading) {
                    FragmentUtilsKt.navigateTo(fragment, null, true, true);
                } else if (state instanceof ScreenState.Success) {
                    FragmentUtilsKt.runWithProgress(fragment, null);
                    final Object value = ((ScreenState.Success) state).data;
                    // Only String data opens a message dialog, so null or any other type shows
                    // nothing. Data "Saved" would show "Saved" with an OK button.
                    final String message = !(value instanceof String) ? null : (String) value;

                    if (message != null) {
                        FragmentDialogsKt.showDialog(fragment, MessageButtonDialog.Factory.INSTANCE.newInstance(null, message, fragment.getString(com.telsaria.taxi.mobile.driver.v2.deltataxis.R.string.common_ok)));
                    }
                } else if (state instanceof ScreenState.Error) {
                    // The error dialog gets the server error text as its fallback message resource
                    // alongside the error state.
                    FragmentUtilsKt.runWithProgress(fragment, null);
                    FragmentDialogsKt.showErrorDialog(fragment, (ScreenState.Error) state,
                            com.telsaria.taxi.mobile.driver.v2.deltataxis.R.string.serverError);
                }
                return Unit.INSTANCE;
        }
    }
}
