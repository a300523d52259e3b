/*
 * Adapts a function of View to the DebouncedClickListener base class. Each onDebouncedClick call
 * hands the clicked view to that function.
 */
package app.ui.click;

import android.view.View;

import app.ui.list.DebouncedClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionClickListener extends DebouncedClickListener {
    public final Function1<? super View, Unit> callback;

    public FunctionClickListener(Function1<? super View, Unit> function1) {
        this.callback = function1;
    }

    @Override
    public final void onDebouncedClick(View view) {
        this.callback.invoke(view);
    }
}
