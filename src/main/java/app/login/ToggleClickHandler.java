/*
 * A debounced click handler that asks the fragment's payment view model to show the
 * update-required state, passing TRUE and two nulls.
 */
package app.login;

import android.view.View;

import app.ui.list.DebouncedClickListener;

public final class ToggleClickHandler extends DebouncedClickListener {
    public final BaseLoginFragment fragment;

    public ToggleClickHandler(BaseLoginFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(final View view) {
        Boolean val = Boolean.TRUE;
        this.fragment.getPaymentViewModel().showUpdateRequired(val, null, null);
    }
}
