/*
 * Wraps a row whose root view is itself a SettingsRadioButton and exposes it as a typed field.
 */
package holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsRadioButton;

public final class SettingsRadioButtonHolder extends RecyclerView.ViewHolder {

    public final SettingsRadioButton radioButton;

    public SettingsRadioButtonHolder(View item) {
        super(item);
        // Any other root view type throws ClassCastException here.
        radioButton = (SettingsRadioButton) item;
    }

}
