/*
 * Validates a passenger's confirmation when the bound view is clicked, before any upload. It reads
 * the details and container view models from the fragment, posts Loading, then posts exactly one
 * error or skip state, or starts uploadFiles when every check passes. Checks run in a fixed order:
 * the all-optional shortcut, canSkipSignature, the signature file, the confirmation photo file,
 * then the voucher photo.
 */
package signature;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.db.data.Passenger;
import com.telsaria.taxi.mobile.driver.db.data.Signature;
import com.telsaria.taxi.mobile.driver.db.data.SignatureMethod;
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus;
import com.telsaria.taxi.mobile.driver.ui.job.signature.vm.SignatureDetailsViewModel;
import com.telsaria.taxi.mobile.driver.ui.job.signature.vm.UploadFilesCoroutine;
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

import java.io.File;
import java.util.List;

import util.BooleanUtils;
import kotlin.Unit;

public final class SignatureSubmitClickHandler implements kotlin.jvm.functions.Function1 {
    public final SignatureFragment fragment;

    public SignatureSubmitClickHandler(SignatureFragment signatureFragment) {
        this.fragment = signatureFragment;
    }

    @Override
    public final Object invoke(Object view) {
        SignatureFragment.Companion companion = SignatureFragment.Companion;
        SignatureDetailsViewModel detailsViewModel = this.fragment.getDetailsViewModel();
        JobStatus jobStatus = this.fragment.getContainerViewModel().jobStatus;
        // Resource id shared by both voucher-photo checks, boxed once here.
        Integer voucherPhotoError = R.string.signatureDetailsFragment_emptyVoucherPhotoError;
        File file = detailsViewModel.confirmationPhotoFile;
        File signatureFile = detailsViewModel.signatureFile;
        // Posted before any check, so each outcome below follows a Loading state.
        detailsViewModel.postState(ScreenState.Loading.INSTANCE);
        Passenger passenger = detailsViewModel.passenger;
        Signature signature = passenger.getSignature();
        // Enters the shortcut only in one-method-only mode; a passenger without a Signature counts
        // as false through orFalse.
        if (BooleanUtils.orFalse(signature == null ? null : Boolean.valueOf(signature.getOnlyOneMethodRequired()))) {
            // Stays null without a method list; otherwise true when no method is required
            Boolean noMethodRequired = null;
            Signature methodsSignature = passenger.getSignature();
            List<SignatureMethod> methods;
            if (methodsSignature != null && (methods = methodsSignature.getMethods()) != null) {
                // With a method list, this starts at TRUE, so an empty list also counts as nothing
                // required; the first required method flips it to FALSE and ends the scan.
                noMethodRequired = Boolean.TRUE;
                for (SignatureMethod method : methods) {
                    if (method.getRequired()) {
                        noMethodRequired = Boolean.FALSE;
                        break;
                    }
                }
            }
            // Example: methods photo and signature both not required and neither file on disk, so
            // only the voucher rule decides between its error and SkipSignature; the early return
            // skips every later check.
            if (BooleanUtils.isTrue(noMethodRequired) && !signatureFile.exists() && !file.exists()) {
                if (detailsViewModel.isVoucherPhotoRequired(detailsViewModel.getBooking(), jobStatus)) {
                    detailsViewModel.postState(new ScreenState.Error(0, null, voucherPhotoError, 3));
                } else {
                    detailsViewModel.postState(SignatureDetailsViewModel.State.SkipSignature.INSTANCE);
                }
                return Unit.INSTANCE;
            }
        }
        // Reached when the shortcut did not apply or found a required method or an existing file;
        // canSkipSignature true yields the empty-confirmation error.
        if (detailsViewModel.canSkipSignature(passenger)) {
            detailsViewModel.postState(new ScreenState.Error(0, null, Integer.valueOf(R.string.signatureDetailsFragment_emptyConfirmationError), 3));
        } else {
            boolean signatureMissing;
            Signature modeSignature = passenger.getSignature();
            // In one-method-only mode, both missing checks defer to canSkipSignature rather than
            // to a single file.
            if (BooleanUtils.isTrue(modeSignature == null ? null : Boolean.valueOf(modeSignature.getOnlyOneMethodRequired()))) {
                signatureMissing = detailsViewModel.canSkipSignature(passenger);
            } else {
                Signature requiredSignature = passenger.getSignature();
                SignatureMethod methodSignature;
                Boolean required = null;
                if (requiredSignature != null && (methodSignature = requiredSignature.getMethodSignature()) != null) {
                    required = methodSignature.getRequired();
                }
                // Otherwise the signature counts as missing only when its method exists, is
                // required and the signature file is absent; a null method means not required.
                signatureMissing = BooleanUtils.isTrue(required) && !signatureFile.exists();
            }
            if (signatureMissing) {
                detailsViewModel.postState(new ScreenState.Error(0, null, Integer.valueOf(R.string.signatureDetailsFragment_emptySignatureError), 3));
            } else {
                boolean photoMissing;
                Signature photoModeSignature = passenger.getSignature();
                if (BooleanUtils.isTrue(photoModeSignature == null ? null : Boolean.valueOf(photoModeSignature.getOnlyOneMethodRequired()))) {
                    photoMissing = detailsViewModel.canSkipSignature(passenger);
                } else {
                    Signature requiredSignature = passenger.getSignature();
                    SignatureMethod methodPhoto;
                    Boolean required = null;
                    if (requiredSignature != null && (methodPhoto = requiredSignature.getMethodPhoto()) != null) {
                        required = methodPhoto.getRequired();
                    }
                    // Same rule for the photo method, checked against the confirmation photo file.
                    photoMissing = BooleanUtils.isTrue(required) && !file.exists();
                }
                if (photoMissing) {
                    detailsViewModel.postState(new ScreenState.Error(0, null, Integer.valueOf(R.string.signatureDetailsFragment_emptyPhotoError), 3));
                } else if (detailsViewModel.isVoucherPhotoRequired(detailsViewModel.getBooking(), jobStatus)) {
                    detailsViewModel.postState(new ScreenState.Error(0, null, voucherPhotoError, 3));
                } else {
                    // Only path that uploads; no further state is posted here.
                    detailsViewModel.uploadFiles();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
