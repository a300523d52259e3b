/*
 * Handles a fragment result given as a request key and a bundle by reading the REQUEST_RESULT int
 * from the bundle. When that value is -1, it builds an app settings intent and passes it to the
 * settings prompt fragment.
 */
package app.dialogs;

import android.content.Intent;
import android.os.Bundle;

import app.common.IntentUtilsKt;
import app.flow.BundleUtils;

public final class RequestResultListener implements kotlin.jvm.functions.Function2 {

    public final SettingsPromptFragment fragment;

    public RequestResultListener(SettingsPromptFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final Object invoke(Object arg0, Object arg1) {
        String requestKey = (String) arg0;
        Bundle bundle = (Bundle) arg1;
        int result = BundleUtils.getIntFromBundle(bundle, requestKey, "<unused var>", "bundle", "REQUEST_RESULT");
        // -1 is the positive result: open the settings screen
        if (result == -1) {
            Intent intent = IntentUtilsKt.createAppSettingsIntent();
            // Any result other than -1 is ignored, and the listener simply returns Unit.
            fragment.j0(intent);
        }

        return kotlin.Unit.INSTANCE;
    }

}
