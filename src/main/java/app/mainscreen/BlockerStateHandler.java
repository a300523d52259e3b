/*
 * Handles one callback argument in one of two ways, chosen by kind. With kind 0 the target is a
 * MainActivity and the argument is a blocker dialog state: the state is logged, then a
 * mock-location, update or mileage dialog is shown to match it. With any other kind the target is
 * an ActionStore, and the argument is wrapped as a Selection in a Select action that is dispatched
 * to it. Both branches return Unit. Each branch casts target and argument without checking, so a
 * caller must pair kind and target to match.
 */
package app.mainscreen;

import androidx.core.os.BundleKt;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings;
import com.telsaria.taxi.mobile.driver.ui.MainActivity;
import com.telsaria.taxi.mobile.driver.ui.mock_location_issue.MockLocationDialogFragment;

import app.core.FragmentDialogsKt;
import app.input.filters.MileageDialogFragment;
import app.login.LoginContainerFragment;
import logging.LogMasker;
import app.model.Selection;
import providers.ComponentHolder;
import app.store.ActionStore;
import app.updatealert.UpdateAlertFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BlockerStateHandler implements Function1 {

    // 0: blocker dialog states of the main activity; otherwise the selection is forwarded to the store
    public final int kind;
    public final Object target;

    public BlockerStateHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object outer) {
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.target;
                ScreenState preferences = (ScreenState) outer;
                int i10 = MainActivity.initToken;
                // The message is the label followed by the state's string form, built by
                // StateMessages.formatState, and it is logged before any dialog decision.
                LogMasker.logPlain(LogMasker.instance, StateMessages.formatState("Blocker dialog state = ", preferences), new Object[0]);
                if (preferences instanceof MainActivity.BlockerDialogState.MockLocationAlert) {
                    new MockLocationDialogFragment().show(mainActivity.getSupportFragmentManager(), "FULLSCREEN_BACK_STACK_NAME");
                } else if (preferences instanceof MainActivity.BlockerDialogState.UpdateAlert) {
                    // The update dialog is skipped while the login container is the fullscreen
                    // fragment. It is also skipped when a fragment tagged UPDATE_DIALOG_TAG is
                    // already present, so a repeated UpdateAlert state does not stack a second
                    // dialog.
                    if (!(mainActivity.getFullscreenFragment() instanceof LoginContainerFragment) && mainActivity.getSupportFragmentManager().findFragmentByTag("UPDATE_DIALOG_TAG") == null) {
                        UpdateAlertFragment updateAlertFragment = new UpdateAlertFragment();
                        MainActivity.BlockerDialogState.UpdateAlert updateAlert = (MainActivity.BlockerDialogState.UpdateAlert) preferences;
                        // The bundle maps enabled to ARG_IS_FORCE, title to ARG_MESSAGE and
                        // message to ARG_LINK, in that pairing.
                        updateAlertFragment.setArguments(BundleKt.bundleOf(new Pair("ARG_IS_FORCE", updateAlert.enabled), new Pair("ARG_MESSAGE", updateAlert.title), new Pair("ARG_LINK", updateAlert.message)));
                        updateAlertFragment.show(mainActivity.getSupportFragmentManager(), "UPDATE_DIALOG_TAG");
                        // The update sound plays only inside this guarded block, so it sounds only
                        // when a new update dialog was shown.
                        ComponentHolder.getComponent().notificationSoundManager().playAlert(LocalNotificationSoundSettings.Type.APPLICATION_UPDATES);
                    }
                } else if (preferences instanceof MainActivity.BlockerDialogState.MileageAlert) {
                    // Only the activity and the fragment are passed; the helper fills in its
                    // defaulted parameters.
                    FragmentDialogsKt.showDialogInManager$default(mainActivity, new MileageDialogFragment(), null, 6);
                }
                // A state that matches none of the three alert types is still logged but opens no
                // dialog.
                return Unit.INSTANCE;
            }
            default: {
                ActionStore store = (ActionStore) this.target;
                Selection selection = (Selection) outer;
                // Any non-Selection argument fails at the cast before anything is dispatched.
                store.dispatch(new ActionStore.Action.Select(selection));
                return Unit.INSTANCE;
            }
        }
    }
}
