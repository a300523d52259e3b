/*
 * Recomputes the time range dialog's picker values whenever a picker changes, passing the owning
 * dialog to the companion helper.
 */
package app.jobdetails;

import android.widget.NumberPicker;

public final class PickerValueListener implements NumberPicker.OnValueChangeListener {

    public final TimeRangeDialogFragment owner;

    public PickerValueListener(final TimeRangeDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChange(final NumberPicker picker, final int oldVal, final int newVal) {
        // The old and new values are ignored, so the helper must read the current values itself.
        TimeRangeDialogFragment.Companion.updatePickerValues(owner);
    }
}
