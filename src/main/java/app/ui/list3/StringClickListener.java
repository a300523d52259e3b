package app.ui.list3;

import android.view.View;

import app.ui.list.DebouncedClickListener;

/**
 * Passes a fixed callsign to CallsignAdapter's callback on each onDebouncedClick. The callback is
 * read from the adapter at click time, and the clicked view is not used.
 */
public final class StringClickListener extends DebouncedClickListener {
    public final CallsignAdapter owner;
    public final String callsign;

    public StringClickListener(CallsignAdapter callsignAdapter, String str) {
        this.owner = callsignAdapter;
        this.callsign = str;
    }

    @Override
    public final void onDebouncedClick(View view) {
        this.owner.getCallback().invoke(this.callsign);
    }
}
