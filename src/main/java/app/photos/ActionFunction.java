/*
 * Packs four zero-argument actions into one Function0 and picks one by the type code given at
 * construction, casting target to the class that branch expects. Code 0 refreshes a
 * JobPhotosFragment's view model. Code 1 calls b() on each element of the list in field e of an
 * ov.c_2. Code 2 builds a LoginContainerViewModel from the login fragment's arguments. Any other
 * code dismisses a StopActionsDialog and then may show the stop on the map.
 */
package app.photos;

import app.common.FragmentUtilsKt;
import app.dialogs.StopActionsDialog;
import app.login.LoginContainerFragment;
import app.login2.LoginContainerViewModel;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import logging.LogMasker;

public final class ActionFunction implements Function0 {
    public final int type;
    public final Object target;

    /**
     * The target comes first and the type code second; target must match the class the chosen
     * branch casts to, or invoke() throws ClassCastException.
     */
    public ActionFunction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Only case 2 returns a real value, the new view model. Every other case returns
        // Unit.INSTANCE, so a caller reading the result must know which code it built.
        switch (this.type) {
            case 0:
                JobPhotosFragment jobPhotosFragment = (JobPhotosFragment) this.target;
                JobPhotosFragment.Companion companion = JobPhotosFragment.Companion;
                jobPhotosFragment.getViewModel().refresh();
                return Unit.INSTANCE;
            case 1:
                for (rv.b_2 item : (ArrayList<rv.b_2>) ((ov.c_2) this.target).e) {
                    item.b();
                }
                return Unit.INSTANCE;
            case 2:
                LoginContainerFragment loginContainerFragment = (LoginContainerFragment) this.target;
                LoginContainerFragment.Companion companion2 = LoginContainerFragment.Companion;
                // Each flag comes from requireArguments(), which throws when the fragment has no
                // arguments bundle. A key missing from the bundle reads as false.
                return new LoginContainerViewModel(loginContainerFragment.requireArguments().getBoolean("ARG_AUTO_LOGIN"), loginContainerFragment.requireArguments().getBoolean("ARG_AUTO_UPDATE"), loginContainerFragment.requireArguments().getBoolean("ARG_UPDATE_REQUIRED"));
            default:
                StopActionsDialog stopActionsDialog = (StopActionsDialog) this.target;
                LogMasker.logMasked("Click Show on Map", null, new Object[0]);
                stopActionsDialog.dismissDialog();
                LatLng position = stopActionsDialog.getStop().getPosition();
                // The map opens only when the stop has a position. dismissDialog() has already run either
                // way.
                if (position != null) {
                    FragmentUtilsKt.getMainActivity(stopActionsDialog).showOnMap(position);
                }
                return Unit.INSTANCE;
        }
    }
}
