/*
 * Observer for no-show screen states. It logs each state as a warning, then shows either the
 * unavailability reason or the confirmation message on the dialog.
 */
package app.main.callbacks;

import app.mainscreen.StateMessages;
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.ui.main.vm.NoShowDataViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import logging.LogMasker;

public final class NoShowStateLambda implements Function1 {
    public final NoShowDialog dialog;

    public NoShowStateLambda(NoShowDialog noShowDialog) {
        this.dialog = noShowDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object state) {
        ScreenState screenState = (ScreenState) state;
        // Logged before the type check, so every state reaches the log, including ones that leave
        // the dialog unchanged.
        LogMasker.logWarning(StateMessages.formatState("Data State = ", screenState), new Object[0]);
        // Only NoShowUnavailable and NoShowAvailable change the dialog. Any other ScreenState is
        // logged and otherwise ignored.
        if (screenState instanceof NoShowDataViewModel.State.NoShowUnavailable) {
            this.dialog.showErrorMessage(((NoShowDataViewModel.State.NoShowUnavailable) screenState).getReason());
        } else if (screenState instanceof NoShowDataViewModel.State.NoShowAvailable) {
            this.dialog.showConfirmMessage();
        }
        return Unit.INSTANCE;
    }
}
