package app.ui.list3;

import android.view.View;

import app.ui.list.DebouncedClickListener;

/**
 * Selects the vehicle at a fixed position in VehicleAdapter. It stores the new selected index,
 * reports the vehicle at that index to the adapter's listener, then redraws the previously
 * selected row and the new one.
 */
public final class ItemSelectClickListener extends DebouncedClickListener {
    public final VehicleAdapter owner;
    public final int position;

    public ItemSelectClickListener(VehicleAdapter vehicleAdapter, int position) {
        this.owner = vehicleAdapter;
        this.position = position;
    }

    @Override
    public final void onDebouncedClick(View view) {
        VehicleAdapter vehicleAdapter = this.owner;
        int previousIndex = vehicleAdapter.getSelectedIndex();
        int newIndex = this.position;
        vehicleAdapter.setSelectedIndex(newIndex);
        // get throws if position is outside the vehicles list, and by then the selected index has
        // already changed.
        vehicleAdapter.getListener().invoke(vehicleAdapter.getVehicles().get(newIndex));
        // -1 means no row was selected before, so only the new row is redrawn. Clicking the row
        // that is already selected redraws that row twice.
        if (previousIndex != -1) {
            this.owner.notifyItemChanged(previousIndex);
        }
        VehicleAdapter vehicleAdapter2 = this.owner;
        vehicleAdapter2.notifyItemChanged(vehicleAdapter2.getSelectedIndex());
    }
}
