package signature

import androidx.lifecycle.ViewModelProvider
import app.common.ProviderViewModelFactory

/**
 * Voucher photo step of the signature flow: the photo step, with the photo kept in the container's
 * voucher photo file.
 */
class SignatureVoucherFragment : TakePhotoFragment() {

    override fun photoViewModelFactory(): ViewModelProvider.Factory =
        ProviderViewModelFactory(SignatureSecondaryProvider(this))
}
