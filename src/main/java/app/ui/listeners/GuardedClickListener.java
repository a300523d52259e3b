/*
 * A click listener that runs its action only while the holder's view container is VISIBLE. A
 * container that is INVISIBLE or GONE swallows the click, and the clicked view argument is not
 * used.
 */
package app.ui.listeners;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class GuardedClickListener implements View.OnClickListener {
    public final ActionItemHolder view;
    public final kotlin.jvm.functions.Function0 action;

    public GuardedClickListener(final ActionItemHolder view, final Function0 action) {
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
