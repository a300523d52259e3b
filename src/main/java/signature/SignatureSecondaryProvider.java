package signature;

import com.telsaria.taxi.mobile.driver.ui.job.signature.vm.SignatureContainerViewModel;

import gallenix.TakePhotoViewModel;

public final class SignatureSecondaryProvider implements kotlin.jvm.functions.Function0 {
    public final BaseSessionFragment fragment;

    public SignatureSecondaryProvider(BaseSessionFragment baseSessionFragment) {
        this.fragment = baseSessionFragment;
    }

    @Override
    public final Object invoke() {
        int initialValue = BaseSessionFragment.initialValue;
        // Like SignatureContainerProvider, but the new TakePhotoViewModel is bound to the voucher
        // photo file.
        return new TakePhotoViewModel(((SignatureContainerViewModel) this.fragment.signatureViewModel.getValue()).voucherPhotoFile);
    }
}
