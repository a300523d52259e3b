/*
 * Handles the meeting board item in the passenger menu. It logs the selection, and when the
 * passenger has a meeting board, it opens a new MeetingBoardFragment from the menu dialog with
 * that board in its arguments.
 */
package app.dialogs;

import app.core.FragmentDialogsKt;
import app.di.ModuleHolder;
import com.telsaria.taxi.mobile.driver.db.data.MeetingBoard;
import logging.LogMasker;

public final class ShowMeetingBoardClick implements kotlin.jvm.functions.Function0 {

    public final PassengerMenuDialog fragment;

    public ShowMeetingBoardClick(PassengerMenuDialog fragment) {
        this.fragment = fragment;
    }


    @Override
    public final Object invoke() {
        LogMasker logMasker = LogMasker.instance;
        Object[] args = new Object[0];
        logMasker.getClass();
        LogMasker.logMasked("Show meeting board item selected", null, args);
        PassengerMenuDialog fr = fragment;
        MeetingBoard meetingBoard = fr.getPassenger().getMeetingBoard();
        // With no meeting board, only the log line happens and no dialog is shown.
        if (meetingBoard != null) {
            ModuleHolder.getModule();
            MeetingBoardFragment dialog = new MeetingBoardFragment();
            // The board is placed in the new fragment's arguments under ARG_MEETING_BOARD before
            // the dialog is shown.
            dialog.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("ARG_MEETING_BOARD", meetingBoard)));
            FragmentDialogsKt.showDialog(fr, dialog);
        }
        return kotlin.Unit.INSTANCE;
    }

}
