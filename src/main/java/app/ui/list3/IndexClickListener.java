package app.ui.list3;

import android.view.View;

import app.ui.list.DebouncedClickListener;

/**
 * Selects the driver at a fixed position in DriverAdapter. It stores the new selected index,
 * reports the driver at that index to the adapter's listener, then redraws the previously selected
 * row and the new one.
 */
public final class IndexClickListener extends DebouncedClickListener {
    public final DriverAdapter owner;
    public final int position;

    public IndexClickListener(DriverAdapter driverAdapter, int position) {
        this.owner = driverAdapter;
        this.position = position;
    }

    @Override
    public final void onDebouncedClick(View view) {
        DriverAdapter driverAdapter = this.owner;
        int previousIndex = driverAdapter.getSelectedIndex();
        int newIndex = this.position;
        driverAdapter.setSelectedIndex(newIndex);
        // get throws if position is outside the drivers list, and by then the selected index has
        // already changed.
        driverAdapter.getListener().invoke(driverAdapter.getDrivers().get(newIndex));
        // -1 means no row was selected before, so only the new row is redrawn. For example, with
        // row 2 selected, a click on row 5 redraws rows 2 and 5.
        if (previousIndex != -1) {
            this.owner.notifyItemChanged(previousIndex);
        }
        DriverAdapter driverAdapter2 = this.owner;
        driverAdapter2.notifyItemChanged(driverAdapter2.getSelectedIndex());
    }
}
