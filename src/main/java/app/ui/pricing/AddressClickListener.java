/*
 * A debounced click handler for one address suggestion row. It passes its address to the adapter's
 * selection listener.
 */
package app.ui.pricing;

import android.view.View;

import app.ui.list.DebouncedClickListener;

import com.telsaria.taxi.mobile.driver.db.data.Address;

public final class AddressClickListener extends DebouncedClickListener {
    public final AddressSuggestionsAdapter callback;
    public final Address address;

    public AddressClickListener(AddressSuggestionsAdapter adapter, Address address) {
        this.callback = adapter;
        this.address = address;
    }

    @Override
    public final void onDebouncedClick(View v) {
        // The listener is read at click time, so a listener set after binding is still used.
        this.callback.getSelectionListener().invoke(this.address);
    }
}
