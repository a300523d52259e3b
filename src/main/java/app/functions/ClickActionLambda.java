/*
 * Click handler whose action depends on kind. Kind 0 forwards to a wrapped Function0, and kind 1
 * has a GetDriverStateFragment's login view model emit OpenSettings. Any other kind runs a
 * StopActionsDialog's change-address flow: it logs the click, dismisses the dialog, then posts a
 * SearchAddress state in EDIT mode with the booking id and the stop's id to the stop view model.
 * Every branch returns Unit.
 */
package app.functions;

import app.dialogs.SearchAddressFragment;
import app.dialogs.StopActionsDialog;
import app.login.GetDriverStateFragment;
import app.login2.LoginContainerViewModel;
import app.viewmodel.BaseViewModel;
import com.telsaria.taxi.mobile.driver.ui.MainActivity;
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel;
import kotlin.jvm.functions.Function0;
import logging.LogMasker;
import kotlin.reflect.KProperty;
import kotlin.Unit;

import java.util.UUID;

public final class ClickActionLambda implements Function0 {
        public final Object receiver;
        /**
         * Decides what the receiver must be: a Function0 for 0, a GetDriverStateFragment for 1,
         * and a StopActionsDialog otherwise. A receiver of the wrong type fails with
         * ClassCastException.
         */
        public final int kind;

        public ClickActionLambda(Object receiver, int kind) {
            this.kind = kind;
            this.receiver = receiver;
        }

        @Override
        public final Object invoke() {
            Object receiver = this.receiver;
            switch (kind) {
                case 0: {
                    ((Function0)receiver).invoke();
                    return Unit.INSTANCE;
                }

                case 1: {
                    GetDriverStateFragment fragment = (GetDriverStateFragment) receiver;
                    KProperty<Object>[] kProperty = GetDriverStateFragment.propertyReferences;
                    LoginContainerViewModel loginViewModel = fragment.getLoginViewModel();
                    loginViewModel.emitEvent(LoginContainerViewModel.LoginEvent.OpenSettings.INSTANCE);
                    return Unit.INSTANCE;
                }

                default: {
                    StopActionsDialog dialog = (StopActionsDialog) receiver;
                    Object[] message = new Object[0];
                    String strMessage = "Click Change Address";
                    LogMasker.log(strMessage, null, message);
                    dialog.dismissDialog();
                    BaseViewModel viewModel = dialog.getStopViewModel();
                    // The booking id and stop are read after dismissDialog, so the dialog must
                    // still supply them once dismissed.
                    UUID bookingId = dialog.getBookingId();
                    SearchAddressFragment.Mode mode = SearchAddressFragment.Mode.EDIT;
                    UUID stopId = dialog.getStop().getId();
                    viewModel.postState(new MainActivity.State.SearchAddress(bookingId, mode, stopId));
                    return Unit.INSTANCE;
                }
            }
        }
    }
