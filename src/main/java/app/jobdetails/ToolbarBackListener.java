/*
 * Debounced toolbar back button that logs the click and forwards it to the activity's
 * OnBackPressedDispatcher. Registered back callbacks then handle it like a system back press.
 */
package app.jobdetails;

import android.view.View;

import app.ui.list.DebouncedClickListener;
import logging.LogMasker;

public final class ToolbarBackListener extends DebouncedClickListener {

    public final ScheduledJobDetailsFragment host;

    public ToolbarBackListener(final ScheduledJobDetailsFragment host) {
        this.host = host;
    }

    @Override
    public final void onDebouncedClick(final View view) {
        LogMasker.warn("Toolbar back button clicked", new Object[0]);
        // requireActivity throws if the fragment is not attached.
        host.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
