/*
 * Forwards each click that DebouncedClickListener hands to onDebouncedClick on to the stored
 * OverlayStateAction; the clicked view is not used.
 */
package app.overlay.widget;

import android.view.View;

import app.ui.list.DebouncedClickListener;

public final class OverlayClickListener extends DebouncedClickListener {
    public final OverlayStateAction action;

    public OverlayClickListener(OverlayStateAction overlayStateAction) {
        this.action = overlayStateAction;
    }

    @Override
    public final void onDebouncedClick(View view) {
        this.action.invoke();
    }
}
