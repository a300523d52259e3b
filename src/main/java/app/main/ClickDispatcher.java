/*
 * Forwards a click to the controller's onTap action, which is read at click time; while onTap is
 * null the click does nothing.
 */
package app.main;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final HamburgerMenu controller;

    public ClickDispatcher(HamburgerMenu controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        DelegatingAction onTap = controller.onTap;
        if (onTap != null) {
            onTap.invoke();
        }
    }
}
