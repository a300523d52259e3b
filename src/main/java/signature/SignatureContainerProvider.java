/*
 * Builds a new TakePhotoViewModel on each invoke, bound to the confirmation photo file held by the
 * fragment's signature view model.
 */
package signature;

import com.telsaria.taxi.mobile.driver.ui.job.signature.vm.SignatureContainerViewModel;

import gallenix.TakePhotoViewModel;

public final class SignatureContainerProvider implements kotlin.jvm.functions.Function0 {
    public final TakePhotoFragment fragment;

    public SignatureContainerProvider(TakePhotoFragment takePhotoFragment) {
        this.fragment = takePhotoFragment;
    }

    @Override
    public final Object invoke() {
        TakePhotoFragment.Companion companion = TakePhotoFragment.Companion;
        // Throws ClassCastException if the fragment's signature view model is not a
        // SignatureContainerViewModel.
        return new TakePhotoViewModel(((SignatureContainerViewModel) this.fragment.getSignatureViewModel()).confirmationPhotoFile);
    }
}
