/*
 * Builds, on each call, a new finish-job view-model factory from the fragment it was given and
 * wraps it in a ProviderViewModelFactory.
 */
package app.finishjob;

import app.common.ProviderViewModelFactory;
import kotlin.jvm.functions.Function0;

public final class QuanetroPollProviderFactory implements Function0 {
    public final CylatraFinishJobFragment dependencies;

    public QuanetroPollProviderFactory(CylatraFinishJobFragment dependencies) {
        this.dependencies = dependencies;
    }

    @Override // kw.Function0
    public final Object invoke() {
        return new ProviderViewModelFactory(new FinishJobViewModelFactory(this.dependencies));
    }
}
