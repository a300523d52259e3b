/*
 * Reacts to telephony ScreenState changes for one of two kinds of owner, chosen by id. For a
 * dialog owner, the dialog is dismissed once the state is Empty, Success or a call intent. For the
 * job details fragment, a Success carrying a boolean either expands the sheet or runs back-press
 * handling.
 */
package jobdetails.alerts;

import app.dialog3.BaseDialogFragment;
import app.dialogs.PassengerMenuDialog;
import app.ui.list.BaseLayoutFragment;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.ui.main.vm.TelephonyViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

final public class TelephonyStateObserver implements Function1<Object, Unit> {
    public final int id;

    public final BaseLayoutFragment owner;

    public TelephonyStateObserver(final BaseLayoutFragment owner, final int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(final Object o) {
        // Id 0 expects a JobDetailsFragment owner and any other id expects a dialog (PassengerMenuDialog, StopActionsDialog)
        // owner. A mismatched pair throws ClassCastException.
        switch (this.id) {
            default: {
                final BaseDialogFragment passengerMenuDialog = (BaseDialogFragment)this.owner;
                final ScreenState screenState = (ScreenState)o;
                // Any other state, such as one still in progress, leaves the dialog open.
                if (screenState instanceof ScreenState.Empty || screenState instanceof ScreenState.Success || screenState instanceof TelephonyViewModel.State.CallIntentState) {
                    passengerMenuDialog.dismissDialog();
                    break;
                }
                break;
            }
            case 0: {
                final JobDetailsFragment jobDetailsFragment = (JobDetailsFragment)this.owner;
                final ScreenState screenState2 = (ScreenState)o;
                // For id 0, any state other than Success is ignored.
                final ScreenState.Success success = (screenState2 instanceof ScreenState.Success) ? (ScreenState.Success)screenState2 : null;
                if (success != null) {
                    // The Success data is unboxed as a boolean: true expands the sheet, and false
                    // runs the fragment's back-press handling.
                    final boolean phoneAvailable = (boolean)success.data;
                    final JobDetailsFragment jobDetailsFragment2 = jobDetailsFragment;
                    if (phoneAvailable) {
                        jobDetailsFragment2.expandSheet();
                    }
                    else {
                        jobDetailsFragment2.handleBackPress();
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
