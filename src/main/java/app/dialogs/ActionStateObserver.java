/*
 * Observes screen states for the remove confirmation dialog: each state is cast to ScreenState and
 * logged, and a Success state closes the fragment's dialogs.
 */
package app.dialogs;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;

import app.core.FragmentDialogsKt;
import app.mainscreen.StateMessages;
import logging.LogMasker;

public final class ActionStateObserver implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {

    public final RemoveConfirmationDialog fragment;

    public ActionStateObserver(RemoveConfirmationDialog fragment) {
        this.fragment = fragment;
    }


    @Override
    public final kotlin.Unit invoke(Object arg0) {
        ScreenState state = (ScreenState) arg0;
        LogMasker.logPlain(LogMasker.instance, StateMessages.formatState("Action State = ", state), new Object[0]);
        // Any state other than Success is only logged, and the dialog stays open.
        if (state instanceof ScreenState.Success) {
            FragmentDialogsKt.closeAllDialogs(fragment);
        }
        return kotlin.Unit.INSTANCE;
    }

}
