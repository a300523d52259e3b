package app.ui.helpers;

import android.view.View;

import com.telsaria.taxi.mobile.driver.ui.views.ProgressLayout;

/**
 * A click has no effect beyond the static read below.
 */
public final class ProgressClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Static read; only makes sure ProgressLayout is initialized.
        int i = ProgressLayout.DEFAULT_INDEX;
    }
}
