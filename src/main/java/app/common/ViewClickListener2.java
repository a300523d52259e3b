package app.common;

import android.view.View;

import app.ui.list.DebouncedClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Debounced listener for clicks, which performs only the specified action with a view parameter
 */
public final class ViewClickListener2 extends DebouncedClickListener {

    public final Function1<View, Unit> listener;

    @Override
    public final void onDebouncedClick(View view) {
        this.listener.invoke(view);
    }

    public ViewClickListener2(Function1<? super View, Unit> listener) {
        super();
        // Unchecked cast; any function that accepts a View fits here.
        this.listener = (Function1<View, Unit>) listener;
    }
}
