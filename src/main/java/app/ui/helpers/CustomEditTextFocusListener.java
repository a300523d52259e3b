/*
 * Focus listener that passes every focus change, the view and whether it now has focus, on to the
 * held FocusChangeHandler after touching CustomEditText.
 */
package app.ui.helpers;

import android.view.View;

import app.ui.callbacks.FocusChangeHandler;

import com.telsaria.taxi.mobile.driver.ui.views.CustomEditText;

public final class CustomEditTextFocusListener implements View.OnFocusChangeListener {
    public final FocusChangeHandler focusChangeHandler;

    public CustomEditTextFocusListener(FocusChangeHandler focusChangeHandler) {
        this.focusChangeHandler = focusChangeHandler;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Static read; only makes sure CustomEditText is initialized.
        int i = CustomEditText.DEFAULT_STATE;
        // Runs for gaining and losing focus alike; the handler tells them apart only by hasFocus.
        this.focusChangeHandler.invoke(v, hasFocus);
    }
}
