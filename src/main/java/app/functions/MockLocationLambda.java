/*
 * One Function1 whose behavior is picked by switchIndex. The captured object and the argument have
 * different types in each branch. Index 0 turns a Boolean into a required-field error or null.
 * Index 1 reacts to mock-location screen states by updating a countdown label or logging out. Any
 * other index closes an ItemListFragment. Each branch casts captured and p0 to its own types, so a
 * switchIndex that does not match the captured object fails with ClassCastException on invoke.
 */
package app.functions;

import app.dialog3.BaseDialogFragment;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.databinding.LayoutMockLocationAlertDialogBinding;
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel;
import com.telsaria.taxi.mobile.driver.ui.mock_location_issue.MockLocationDialogFragment;
import com.telsaria.taxi.mobile.driver.ui.mock_location_issue.MockLocationViewModel;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

import app.dialogs.ItemListFragment;

/**
 * Merged one-argument lambdas: required-field validation, mock-location dialog state handling,
 * and closing a dialog once its screen state succeeds.
 */
public final class MockLocationLambda implements kotlin.jvm.functions.Function1 {
    public final int switchIndex;
    public final Object captured;

    public MockLocationLambda(Object captured, int switchIndex) {
        this.switchIndex = switchIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (switchIndex) {
            case 0: {
                boolean checked = ((Boolean) p0).booleanValue();
                av.c1_2 state = (av.c1_2) captured;
                // The error results only when the value is false and state.c is true. A true
                // input, or state.c false, gives null, which means no error.
                return (!checked && state.c) ? new av.t2_2(null, R.string.stripe_field_required) : null;
            }
            case 1: {
                MockLocationDialogFragment fragment = (MockLocationDialogFragment) captured;
                ScreenState screenState = (ScreenState) p0;
                if (screenState instanceof MockLocationViewModel.State.TimerState) {
                    LayoutMockLocationAlertDialogBinding binding =
                            (LayoutMockLocationAlertDialogBinding) fragment.getBindingLazy().getValue();
                    // The seconds from the timer state fill the format argument of the
                    // blockerDialog_button string, so each TimerState received rewrites the exit
                    // button label.
                    binding.exitButton.setText(fragment.getString(R.string.blockerDialog_button, ((MockLocationViewModel.State.TimerState) screenState).getSeconds()));
                } else if (screenState instanceof MockLocationViewModel.State.LogoutState) {
                    ((MainActivityViewModel) fragment.getNavigatorLazy().getValue()).logout(true, false);
                    // Dismissal happens only after logout(true, false) has been requested. Any
                    // state other than a timer or logout state leaves the dialog untouched.
                    fragment.dismiss();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                BaseDialogFragment dialog = (ItemListFragment) captured;
                // Only ScreenState.Success closes the dialog. Any other state leaves it open.
                if (((ScreenState) p0) instanceof ScreenState.Success) {
                    dialog.dismissDialog();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
