/*
 * Fragment result callback taking a request key and a Bundle: when BundleUtils.getIntFromBundle
 * yields -1 for them, the fragment starts the intent from IntentUtilsKt.createAppSettingsIntent;
 * any other value does nothing.
 */
package app.ui.start;

import android.content.Intent;
import android.os.Bundle;

import app.common.IntentUtilsKt;

import app.flow.BundleUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntentResultListener implements Function2 {

    public final BaseConditionsFragment fragment;

    public IntentResultListener(BaseConditionsFragment baseConditionsFragment) {
        this.fragment = baseConditionsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a String and obj2 a Bundle, or the casts throw ClassCastException.
        if (BundleUtils.getIntFromBundle((Bundle) obj2, (String) obj, "<unused var>", "bundle", "REQUEST_RESULT") == -1) {
            Intent createAppSettingsIntent = IntentUtilsKt.createAppSettingsIntent();
            BaseConditionsFragment baseConditionsFragment = this.fragment;
            baseConditionsFragment.startActivity(createAppSettingsIntent);
        }
        return Unit.INSTANCE;
    }
}
