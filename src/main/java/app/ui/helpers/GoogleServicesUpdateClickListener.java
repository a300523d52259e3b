/*
 * Click handler that builds a message from a string resource with no format arguments and passes
 * it, with a market link to Google Play services and a null third argument, to openUrl.
 */
package app.ui.helpers;

import android.view.View;

import app.common.AppUtilsKt;
import app.common.IntentUtilsKt;
import app.ui.list.DebouncedClickListener;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

public final class GoogleServicesUpdateClickListener extends DebouncedClickListener {
    @Override
    public final void onDebouncedClick(View v) {
        String msg = AppUtilsKt.getFormattedString(new Object[0], R.string.startConditionsFragment_googleServices_updateMsg);
        IntentUtilsKt.openUrl("market://details?id=com.google.android.gms", msg, null);
    }
}
