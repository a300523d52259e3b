package signature;

import wv.g0_2;

/**
 * Its only effect is dismissing the container fragment, and it always returns g0_2.a.
 */
public final class SignatureDismissAction implements kw.a_2 {
    public final SignatureContainerFragment viewModel;

    public SignatureDismissAction(SignatureContainerFragment signatureContainerFragment) {
        this.viewModel = signatureContainerFragment;
    }

    @Override
    public final Object invoke() {
        SignatureContainerFragment.Companion companion = SignatureContainerFragment.companion;
        this.viewModel.dismiss();
        return g0_2.a;
    }
}
