/*
 * Dismisses the stored SignatureContainerFragment when invoked and returns Unit, so it fits a
 * no-argument callback.
 */
package signature;

import kotlin.Unit;

public final class SignatureClearAction implements kotlin.jvm.functions.Function0 {
    public final SignatureContainerFragment viewModel;

    public SignatureClearAction(SignatureContainerFragment signatureContainerFragment) {
        this.viewModel = signatureContainerFragment;
    }

    @Override
    public final Object invoke() {
        SignatureContainerFragment.Companion companion = SignatureContainerFragment.Companion;
        // The field named viewModel holds the fragment itself, so dismiss acts on that fragment
        // directly.
        this.viewModel.dismiss();
        return Unit.INSTANCE;
    }
}
