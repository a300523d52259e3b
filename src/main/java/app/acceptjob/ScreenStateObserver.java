/*
 * Serves two unrelated callbacks picked by kind. Kind 0 reacts to ScreenState updates of an
 * AcceptJobSimpleFragment, and any other kind turns a key of the stored JSONObject into a
 * key/value Pair with the value as text. Every state is logged first. Loading calls navigateTo,
 * Empty and Success call runWithProgress with a null action, Error does the same and then shows a
 * failure dialog, and the decline-reason state opens the reason picker. Any Throwable, checked
 * JSON exceptions included, leaves invoke unchanged through rethrow.
 */
package app.acceptjob;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

import org.json.JSONObject;

import app.common.FragmentUtilsKt;
import app.core.FragmentDialogsKt;
import app.reasondialog.SelectDeclineReasonDialogFragment;
import app.mainscreen.StateMessages;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import logging.LogMasker;

public final class ScreenStateObserver implements Function1 {
    public final Object target;
    public final int kind;

    public ScreenStateObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            switch (this.kind) {
                case 0: {
                    final AcceptJobSimpleFragment fragment = ((AcceptJobSimpleFragment) this.target);
                    final ScreenState state = (ScreenState) arg;
                    AcceptJobSimpleFragment.Companion companion = AcceptJobSimpleFragment.Companion;
                    LogMasker.logWarning(StateMessages.formatState("state = ", state), new Object[0]);
                    if (state instanceof ScreenState.Loading) {
                        FragmentUtilsKt.navigateTo(fragment, null, true, true);
                    } else if (!(state instanceof ScreenState.Empty) && !(state instanceof ScreenState.Success)) {
                        if (state instanceof ScreenState.Error) {
                            // This is the same null-action call the Empty and Success branch
                            // makes, done before the error dialog is shown.
                            FragmentUtilsKt.runWithProgress(fragment, (kotlin.jvm.functions.Function0) null);
                            FragmentDialogsKt.showErrorDialog(fragment, (ScreenState.Error) state, R.string.mainFragment_acceptBookingFailed);
                        } else if (state instanceof AcceptJobViewModel.State.ShowSelectDeclineJobReasonDialog) {
                            // Builds the reason dialog for the state's booking id under the fixed
                            // request key string and shows it from this fragment.
                            FragmentDialogsKt.showDialog(fragment, SelectDeclineReasonDialogFragment.Factory.newInstance(((AcceptJobViewModel.State.ShowSelectDeclineJobReasonDialog) state).getBookingId(), "SELECT_DECLINE_REASON_REQUEST_KEY"));
                        }
                    } else {
                        FragmentUtilsKt.runWithProgress(fragment, (kotlin.jvm.functions.Function0) null);
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    JSONObject object = (JSONObject) this.target;
                    String name = (String) arg;
                    // JSONObject.get throws JSONException for a missing key, and toString renders
                    // numbers, booleans and nested values as text; for example, key "a" mapped to
                    // 5 gives Pair("a", "5").
                    String value = object.get(name).toString();
                    return new Pair<>(name, value);
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; writing it as a throw tells the compiler that invoke
            // ends here.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so it cannot fail, and the original
        // throwable propagates as it is.
        throw (T) thrown;
    }
}
