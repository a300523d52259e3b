/*
 * A debounced click handler that hands its captured ScheduledJob to the adapter's touch listener
 * rather than its main listener. The listener is fetched at click time, so a replaced listener
 * takes effect without rebuilding this object.
 */
package app.scheduled.actions;

import android.view.View;

import com.telsaria.taxi.mobile.driver.db.data.ScheduledJob;

import app.ui.list.DebouncedClickListener;

public final class ScheduledJobSecondAction extends DebouncedClickListener {
    public final ScheduledJobAdapter owner;
    public final ScheduledJob job;

    public ScheduledJobSecondAction(ScheduledJobAdapter adapter, final ScheduledJob scheduledJob) {
        this.owner = adapter;
        this.job = scheduledJob;
    }

    @Override
    public final void onDebouncedClick(final View view) {
        this.owner.getTouchListener().invoke(this.job);
    }
}
