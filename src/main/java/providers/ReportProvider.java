/*
 * Keeps the AppContext passed in. On each invoke it builds a ViewModelInjector from that context's
 * getDependency() result, so a null context fails at invoke and not at construction.
 */
package providers;

import app.di.ViewModelInjector;

import kotlin.jvm.functions.Function0;

public final class ReportProvider implements Function0 {
    public final AppContext appContext;

    public ReportProvider(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppContext current = AppContext.instance;
        return new ViewModelInjector(this.appContext.getDependency());
    }
}
