/*
 * A debounced click handler for a scheduled-job row. It passes the captured ScheduledJob to the
 * adapter's listener function, which is fetched from the adapter at click time rather than stored.
 */
package app.scheduled.actions;

import android.view.View;

import com.telsaria.taxi.mobile.driver.db.data.ScheduledJob;

import app.ui.list.DebouncedClickListener;

public final class ScheduledJobFirstAction extends DebouncedClickListener {
    public final ScheduledJobAdapter owner;
    public final ScheduledJob job;

    public ScheduledJobFirstAction(ScheduledJobAdapter adapter, ScheduledJob scheduledJob) {
        this.owner = adapter;
        this.job = scheduledJob;
    }

    @Override
    public final void onDebouncedClick(View view) {
        this.owner.getListener().invoke(job);
    }
}
