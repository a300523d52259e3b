/*
 * Supplies a view-model factory for an AcceptJobFragment by wrapping an
 * AcceptJobViewModelProvider, built with the argument 0, in a ProviderViewModelFactory; each
 * invoke builds a new provider and factory.
 */
package app.acceptjob;

import app.common.ProviderViewModelFactory;
import kotlin.jvm.functions.Function0;

public final class OwnerRunnerProvider implements Function0 {
    public final AcceptJobFragment owner;

    public OwnerRunnerProvider(AcceptJobFragment frag) {
        this.owner = frag;
    }

    @Override
    public final Object invoke() {
        AcceptJobFragment.Companion companion = AcceptJobFragment.Companion;
        AcceptJobViewModelProvider provider = new AcceptJobViewModelProvider(this.owner, 0);
        return new ProviderViewModelFactory(provider);
    }
}
