/*
 * A callback on a BaseLayoutFragment whose kind picks the work. Kind 0 builds a
 * ProviderViewModelFactory for a LoginContainerFragment from an ActionFunction with argument 2.
 * Any other kind logs the click, dismisses a StopActionsDialog and navigates to the address of its
 * stop, returning Unit.
 */
package app.login;

import app.common.NavigatorUtilsKt;
import app.common.ProviderViewModelFactory;
import app.dialogs.StopActionsDialog;
import app.ui.list.BaseLayoutFragment;

import app.photos.ActionFunction;
import logging.LogMasker;

public final class NavigateAction implements kotlin.jvm.functions.Function0 {
   public final BaseLayoutFragment source;
   public final int kind;

   public NavigateAction(BaseLayoutFragment source, int kind){
        this.source = source;
        this.kind = kind;
   }

   @Override
   public final Object invoke() {
        switch (kind) {
            case 0: {
                LoginContainerFragment fragment = (LoginContainerFragment) source;
                LoginContainerFragment.Companion companion = LoginContainerFragment.Companion;
                ActionFunction creator = new ActionFunction(fragment, 2);
                return new ProviderViewModelFactory(creator);
            }
            default:
                // The cast throws ClassCastException if a non-default kind is paired with a source
                // that is not a StopActionsDialog.
                StopActionsDialog m_related = (StopActionsDialog) source;
                LogMasker logger = LogMasker.instance;
                Object[] maskedElements = new Object[0];
                logger.getClass();
                LogMasker.logMasked("Click Navigate to", null, maskedElements);
                StopActionsDialog orderDialog = m_related;
                orderDialog.dismissDialog();
                // The stop is read after dismissDialog, so the dialog must still return its stop
                // once it has been dismissed.
                NavigatorUtilsKt.navigateToAddress(orderDialog, orderDialog.getStop().getAddress());
                return kotlin.Unit.INSTANCE;
        }
   }
}
