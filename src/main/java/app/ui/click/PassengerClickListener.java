package app.ui.click;

import android.view.View;

import com.telsaria.taxi.mobile.driver.db.data.Passenger;
import com.telsaria.taxi.mobile.driver.ui.job.details.views.PassengerListView;

import app.ui.list.DebouncedClickListener;

import kotlin.jvm.functions.Function2;

/**
 * Click listener bound to one passenger row. On each onDebouncedClick it calls the list view's
 * action button listener with the clicked view and this passenger.
 */
public final class PassengerClickListener extends DebouncedClickListener {

    public final PassengerListView listView;
    public final Passenger passenger;

    public PassengerClickListener(PassengerListView listView, Passenger passenger) {
        this.listView = listView;
        this.passenger = passenger;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // The listener is read when the click happens, not when this object is built, so a
        // listener set or replaced later is used. While no listener is set, the click does
        // nothing.
        Function2 actionButtonListener = this.listView.getActionButtonListener();
        if (actionButtonListener != null) {
            actionButtonListener.invoke(view, this.passenger);
        }
    }
}
