/*
 * Adapts a Kotlin no-argument function to a View click listener; the clicked view is ignored and
 * the function's result is discarded.
 */
package app.ui.listeners;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final kotlin.jvm.functions.Function0 action;

    public ActionClickListener(final Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        action.invoke();
    }
}
