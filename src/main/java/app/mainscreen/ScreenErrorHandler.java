/*
 * Screen-state observer for the main activity that opens an error dialog, passing
 * R.string.serverError to the helper, only when the state is a ScreenState.Error. Every other
 * state is ignored, and Unit is returned in every case.
 */
package app.mainscreen;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.ui.MainActivity;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

import app.core.FragmentDialogsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenErrorHandler implements Function1 {
    public final MainActivity activity;

    public ScreenErrorHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object outer) {
        ScreenState preferences = (ScreenState) outer;
        int i = MainActivity.initToken;
        if (preferences instanceof ScreenState.Error) {
            FragmentDialogsKt.showErrorDialogInManager(this.activity, (ScreenState.Error) preferences, R.string.serverError);
        }
        return Unit.INSTANCE;
    }
}
