/*
 * Reacts to each ScreenState of a bid placement by logging it as a warning, then choosing a UI
 * response by state type. Loading shows progress. Empty and Error call runWithProgress and show
 * the failure message. Success calls runWithProgress and, for a Boolean result, either confirms
 * and pops the fullscreen stack or reports the bid taken and reloads the list. A BidTakenError
 * only reloads the list.
 */
package bids;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.ui.job.bids.vm.PlaceBidViewModel;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

import app.common.FragmentUtilsKt;
import logging.LogMasker;
import app.mainscreen.StateMessages;
import bid.viewmodel.BidRecyclerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceBidStateHandler  implements Function1 {
    public final BidsRecyclerFragment owner;

    public PlaceBidStateHandler(BidsRecyclerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        ScreenState state = (ScreenState) value;
        String message = StateMessages.formatState("place bid: state = ", state);

        // No format arguments are passed, so the message is logged as built.
        Object[] args = new Object[0];
        LogMasker.logWarning(message, args);

        // Checks run in this order, so if BidTakenError is also an Error, the Error branch handles
        // it first. A state that matches none of the checks gets only the log line.
        boolean isLoading = state instanceof ScreenState.Loading;
        BidsRecyclerFragment owner = this.owner;
        if (isLoading) {
            // Loading shows the progress with the default settings; no message is shown.
            FragmentUtilsKt.navigateTo(owner, null, true, true);
        } else {
            boolean isEmpty = state instanceof ScreenState.Empty;
            if (isEmpty) {
                FragmentUtilsKt.runWithProgress(owner, null);
                FragmentUtilsKt.showMessageRes(R.string.bidsRecyclerFragment_onPlaceBidFailure, owner);
            } else {
                boolean isError = state instanceof ScreenState.Error;
                if (isError) {
                    FragmentUtilsKt.runWithProgress(owner, null);
                    FragmentUtilsKt.showMessageRes(R.string.bidsRecyclerFragment_onPlaceBidFailure, owner);
                } else {
                    boolean isSuccess = state instanceof ScreenState.Success;
                    if (isSuccess) {
                        FragmentUtilsKt.runWithProgress(owner, null);
                        ScreenState.Success success = (ScreenState.Success) state;
                        Object result = success.data;
                        // A result that is null or not a Boolean shows no message and changes
                        // nothing further.
                        Boolean placed = result instanceof Boolean ? (Boolean) result : null;
                        if (placed != null) {
                            // true shows the success message and pops the fullscreen back stack.
                            // false shows the taken message, posts Loading and restarts the update
                            // scheduler.
                            if (placed) {
                                FragmentUtilsKt.showMessageRes(R.string.bidsRecyclerFragment_onPlaceBidSuccess, owner);
                                FragmentUtilsKt.popFullscreenBackStack(owner);
                            } else {
                                FragmentUtilsKt.showMessageRes(R.string.bidsRecyclerFragment_onPlaceBidTaken, owner);
                                BidRecyclerViewModel bidsViewModel = owner.getBidsViewModel();
                                bidsViewModel.postState(ScreenState.Loading.INSTANCE);
                                bidsViewModel.startUpdateScheduler();
                            }
                        }
                    } else if (state instanceof PlaceBidViewModel.BidTakenError) {
                        // This branch skips runWithProgress and any message; it only resets the
                        // list to loading and restarts updates.
                        BidRecyclerViewModel bidsViewModel = owner.getBidsViewModel();
                        bidsViewModel.postState(ScreenState.Loading.INSTANCE);
                        bidsViewModel.startUpdateScheduler();
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }
}
