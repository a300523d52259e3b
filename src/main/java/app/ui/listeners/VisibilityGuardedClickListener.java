/*
 * Runs the wrapped action on a click only when the holder's binding container is visible at that
 * moment. The check is made on every click, so hiding the container disables the action without
 * detaching the listener.
 */
package app.ui.listeners;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class VisibilityGuardedClickListener implements View.OnClickListener {
    public final ActionItemHolder view;
    public final kotlin.jvm.functions.Function0 action;

    public VisibilityGuardedClickListener(final ActionItemHolder view, final Function0 action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final void onClick(final View v) {
        if (this.view.binding.viewContainer.getVisibility() == View.VISIBLE) {
            action.invoke();
        }
    }
}
