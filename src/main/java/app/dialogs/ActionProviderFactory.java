/*
 * Each call builds a new ProviderViewModelFactory whose provider is an ArgumentedLambda bound to
 * the stop move confirmation fragment with the argument 2.
 */
package app.dialogs;

import app.common.ProviderViewModelFactory;
import app.driver.ui.ArgumentedLambda;

public final class ActionProviderFactory implements kotlin.jvm.functions.Function0 {

    public final StopMoveConfirmationFragment fragment;

    public ActionProviderFactory(StopMoveConfirmationFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final Object invoke() {
        // Nothing is cached, so every invoke returns a separate factory.
        ProviderViewModelFactory f = new ProviderViewModelFactory(
                new ArgumentedLambda(fragment, 2));
        return f;
    }

}
