package app.dialogs;

import app.core.FragmentDialogsKt;
import logging.LogMasker;

public final class MoveUpClick implements kotlin.jvm.functions.Function0 {

    public final StopActionsDialog fragment;

    public MoveUpClick(StopActionsDialog fragment) {
        this.fragment = fragment;
    }


    @Override
    public final Object invoke() {
        LogMasker logMasker = LogMasker.instance;
        Object[] args = new Object[0];
        logMasker.getClass();
        LogMasker.logMasked("Click Move Up", null, args);
        // Opens the stop move confirmation in MOVE_UP mode for this fragment's booking and stop.
        // The click is logged first.
        StopMoveConfirmationFragment dialog = StopMoveConfirmationFragment.Companion.newInstance(fragment.getBookingId(), fragment.getStop(), StopMoveConfirmationFragment.Direction.MOVE_UP);
        FragmentDialogsKt.showDialog(fragment, dialog);
        return kotlin.Unit.INSTANCE;
    }

}
