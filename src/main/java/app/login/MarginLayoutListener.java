/*
 * A one-shot layout listener: on the first layout change of the view it is attached to, it
 * detaches itself and hands the binding's device id text view to ViewUtils.applyInsets.
 */
package app.login;

import android.view.View;

import app.ui.inset.ViewUtils;

import com.telsaria.taxi.mobile.driver.databinding.FragmentLoginBaseBinding;

public final class MarginLayoutListener implements View.OnLayoutChangeListener {
    public final FragmentLoginBaseBinding binding;

    public MarginLayoutListener(FragmentLoginBaseBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Removing the listener first makes this run only once; without it every later layout pass
        // would call applyInsets again.
        view.removeOnLayoutChangeListener(this);
        FragmentLoginBaseBinding binding = this.binding;
        ViewUtils.applyInsets(binding.deviceIdTextView);
    }
}
