/*
 * On a debounced click only shows a long toast with the press-and-hold message, using the app
 * component as context, so a plain tap runs nothing.
 */
package app.common;

import android.view.View;
import android.widget.Toast;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

import app.ui.list.DebouncedClickListener;
import providers.ComponentHolder;

public final class HoldToRunClickListener extends DebouncedClickListener {

    @Override
    public final void onDebouncedClick(View view) {
        Toast.makeText(ComponentHolder.getComponent(), AppUtilsKt.getFormattedString(new Object[0], R.string.press_and_hold_to_run_msg), Toast.LENGTH_LONG).show();
    }
}
