/*
 * Zero-argument callback whose result depends on kind: 0 yields a SwitchContinuation.Delegate for
 * the fragment, and any other value yields a ProviderViewModelFactory over a ViewModelInitializer
 * for it.
 */
package app.ui.start;

import app.common.ProviderViewModelFactory;
import app.reasondialog.SelectReasonFragment;
import app.reasondialog.ViewModelInitializer;
import app.ui.list.BaseLayoutFragment;
import kotlin.jvm.functions.Function0;

public final class LazyProviderFactory implements Function0 {
    public final int kind;

    public final BaseLayoutFragment fragment;

    public LazyProviderFactory(BaseLayoutFragment baseLayoutFragment, int kind) {
        this.kind = kind;
        this.fragment = baseLayoutFragment;
    }

    @Override
    public final Object invoke() {
        // The fragment's runtime type must match kind, since each branch casts it; kind 1 or -1
        // both take the SelectReasonFragment branch.
        switch (this.kind) {
            case 0:
                SwitchContinuation switchContinuation = (SwitchContinuation) this.fragment;
                return new SwitchContinuation.Delegate(switchContinuation);
            default:
                SelectReasonFragment selectReasonFragment = (SelectReasonFragment) this.fragment;
                return new ProviderViewModelFactory(new ViewModelInitializer(selectReasonFragment, 0));
        }
    }
}
