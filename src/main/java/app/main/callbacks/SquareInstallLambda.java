/*
 * Fragment result listener that starts SquarePaymentActivity with ACTION set to INSTALL_APP when
 * the REQUEST_RESULT value is -1. Any other value does nothing.
 */
package app.main.callbacks;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.flow.BundleUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import providers.ComponentHolder;

public final class SquareInstallLambda implements Function2<String, Bundle, Unit> {

    public final Fragment activity;

    public SquareInstallLambda(Fragment activity) {
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(String requestKey, Bundle result) {
        String key = requestKey;
        Bundle bundle = result;
        if (BundleUtils.getIntFromBundle(bundle, key, "<unused var>", "bundle", "REQUEST_RESULT") == -1) {
            Intent intent = new Intent();
            // The activity is named by a class string, so it is resolved only when startActivity
            // runs, and a name that matches no activity fails there with
            // ActivityNotFoundException.
            intent.setClassName(ComponentHolder.getComponent().getApplicationContext(), "com.telsaria.taxi.mobile.driver.square.ui.SquarePaymentActivity");
            intent.putExtra("ACTION", "INSTALL_APP");
            // Fragment.startActivity throws IllegalStateException if the fragment is not attached
            // to a host when the result arrives.
            this.activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
