package signature

import com.telsaria.taxi.mobile.driver.databinding.FragmentTakeSignatureBinding

class SignatureUpdater(
    val fragment: SignatureFragment2,
    val binding: FragmentTakeSignatureBinding
) : Function0<Unit?> {
    /**
     * Only sessionViewModel is updated here; signatureViewModel keeps its earlier paths.
     */
    override operator fun invoke() {
        fragment.sessionViewModel
            .signaturePaths = binding.signatureCanvasView.signature
    }
}
