/*
 * Observes states for the edit waiting time dialog and logs each one as a warning. A Success state
 * refreshes the dialog in place, while an AsDirectedTimeUpdated state closes all of the fragment's
 * dialogs.
 */
package app.dialogs;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.EditAsDirectedTimeViewModel;

import app.core.FragmentDialogsKt;
import app.mainscreen.StateMessages;
import logging.LogMasker;

public final class AsDirectedTimeStateObserver implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {

    public final EditWaitingTimeDialog fragment;

    public AsDirectedTimeStateObserver(EditWaitingTimeDialog fragment) {
        this.fragment = fragment;
    }


    @Override
    public final kotlin.Unit invoke(Object arg0) {
        ScreenState state = (ScreenState) arg0;
        LogMasker logMasker = LogMasker.instance;
        String message = StateMessages.formatState("State = ", state);
        Object[] args = new Object[0];
        logMasker.getClass();
        LogMasker.logWarning(message, args);
        // On Success, the title is updated first and then the pickers, and the dialog stays open.
        // Any state that matches neither branch is only logged.
        if (state instanceof ScreenState.Success) {
            fragment.updateTitle();
            fragment.updatePickers();
        } else if (state instanceof EditAsDirectedTimeViewModel.State.AsDirectedTimeUpdated) {
            FragmentDialogsKt.closeAllDialogs(fragment);
        }
        return kotlin.Unit.INSTANCE;
    }

}
