package signature;

import gallenix.TakeSignatureViewModel;
import kotlin.Unit;

public final class SignatureClearClickHandler implements kotlin.jvm.functions.Function1 {
    public final SignatureFragment2 fragment;

    public SignatureClearClickHandler(SignatureFragment2 signatureFragment2) {
        this.fragment = signatureFragment2;
    }

    @Override
    public final Object invoke(Object view) {
        SignatureFragment2.Companion companion = SignatureFragment2.Companion;
        SignatureFragment2 fragment = this.fragment;
        // Clears the pad, the stored file and both saved stroke lists together, so no stale strokes
        // remain. Deleting an absent file is harmless here.
        fragment.getBinding().signatureCanvasView.clearSignature();
        TakeSignatureViewModel viewModel = fragment.getSessionViewModel();
        viewModel.getSignatureFile().delete();
        viewModel.setSignaturePaths(null);
        fragment.getSignatureViewModel().setSignaturePaths(null);
        return Unit.INSTANCE;
    }
}
