package app.common;

import android.view.View;

import app.ui.list.DebouncedClickListener;
import kotlin.jvm.functions.Function0;

/**
 * Debounced listener for clicks, which performs only the specified action
 */
public final class ActionClickListener extends DebouncedClickListener {
    public final Function0 action;

    /**
     * The clicked view is ignored; only action runs.
     */
    @Override
    public final void onDebouncedClick(View view) {
        action.invoke();
    }

    public ActionClickListener(Function0 action) {
        this.action = action;
    }
}
