/*
 * Fragment result listener that launches an emergency request on the fragment's view model when
 * the REQUEST_RESULT value read for the given key is -1.
 */
package app.main.callbacks;

import android.os.Bundle;

import app.flow.BundleUtils;
import com.telsaria.taxi.mobile.driver.ui.main.vm.EmergencyRequestLambda;
import com.telsaria.taxi.mobile.driver.ui.main.vm.EmergencyRequestViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmergencyResultListener implements Function2<String, Bundle, Unit> {

    public final MainMenuFragment fragment;

    public EmergencyResultListener(MainMenuFragment mainMenuFragment) {
        this.fragment = mainMenuFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(String requestKey, Bundle result) {
        String key = (String) requestKey;
        Bundle bundle = (Bundle) result;
        // Any result other than -1 does nothing and still returns Unit.
        if (BundleUtils.getIntFromBundle(bundle, key, "<unused var>", "bundle", "REQUEST_RESULT") == -1) {
            // The view model is fetched only on the -1 path, so other results never touch it.
            EmergencyRequestViewModel emergencyRequestViewModel = this.fragment.getEmergencyRequestViewModel();
            // The driver has just confirmed, so the request skips the confirmation check.
            emergencyRequestViewModel.launch(new EmergencyRequestLambda(false, emergencyRequestViewModel, null));
        }
        return Unit.INSTANCE;
    }
}
