/*
 * Each invocation builds a new ProviderViewModelFactory backed by a new kind-0 DialogSupplier for
 * the captured FinishJobDialog.
 */
package app.dialog;

import app.common.ProviderViewModelFactory;

public final class DeferredResult implements kotlin.jvm.functions.Function0 {
    public final FinishJobDialog dialog;

    public DeferredResult(FinishJobDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        DialogSupplier supplier = new DialogSupplier(dialog, 0);
        return new ProviderViewModelFactory(supplier);
    }
}
