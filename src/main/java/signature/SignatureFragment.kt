/*
 * Drives the confirmation details screen for a job stop. It observes detailsViewModel.state and,
 * on success, fills in the passenger, the destination address, the confirmation methods that
 * apply, whether their files already exist on disk, and the price. Taps on the signature, photo
 * and voucher rows post states to containerViewModel, which is shared with the parent fragment.
 * The skip-signature dialog's answer comes back as a fragment result on the parent under a request
 * key. That result is registered in onCreate and turned into a SkipSignature event on
 * detailsViewModel. The FilesUploaded state reports SignatureTaken back to the container.
 */
package signature

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.common.navigateTo
import app.common.runWithProgress
import app.compose.screens.DetailsFactoryProducer
import app.core.showDialog
import app.core.showErrorDialog
import app.dialog3.MessageDialog
import app.ui.list.BaseLayoutFragment
import app.ui.list.DebouncedClickListener
import app.ui.list.ResumeListener
import app.util.isTrue
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.FragmentSignatureDetailsBinding
import com.telsaria.taxi.mobile.driver.ui.job.signature.vm.SignatureContainerViewModel
import com.telsaria.taxi.mobile.driver.ui.job.signature.vm.SignatureDetailsViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class SignatureFragment : BaseLayoutFragment(), ResumeListener {

    companion object {
    }

    val binding by LifecycleViewBindingDelegate(FragmentViewBinder(FragmentSignatureDetailsBinding::class.java)::bind)

    /**
     * Scoped to the parent fragment, so this fragment and its container share one instance; the !!
     * throws if this fragment is created without a parent.
     */
    val containerViewModel by viewModels<SignatureContainerViewModel>(ownerProducer = { parentFragment!! })
    /**
     * Scoped to this fragment itself and built through DetailsFactoryProducer.
     */
    val detailsViewModel by viewModels<SignatureDetailsViewModel>(factoryProducer = DetailsFactoryProducer(this, 2))

    override fun getLayoutResId(): Int =
        R.layout.fragment__signature_details

    @Suppress("KotlinConstantConditions")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed; the last
        // two branches handle states specific to SignatureDetailsViewModel alongside the shared
        // ScreenState ones.
        detailsViewModel.state.observe(viewLifecycleOwner) { state -> when(state) {
            is ScreenState.Empty -> {
                // Nothing is shown until a Success state arrives and makes the root visible again.
                binding.root.isVisible = false
            }
            is ScreenState.Loading -> {
                navigateTo(text = getString(R.string.signatureDetailsFragment_progressDialog_msg))
            }
            is ScreenState.Success<*> -> {
                runWithProgress(null)
                val booking = detailsViewModel.booking
                val stop = detailsViewModel.stop
                val passenger = detailsViewModel.passenger

                binding.root.isVisible = true

                // A null or blank name yields null, e.g. "  " becomes null, which hides
                // passengerGroup below.
                val passengerTitleText = passenger.name
                    .takeIf { name -> !name.isNullOrBlank() }

                binding.passengerGroup.isVisible = passengerTitleText != null
                if (passengerTitleText != null) {
                    // The title depends on booking kind and stop role; a delivery stop that is
                    // neither pickup nor drop-off, or a booking of neither kind, gets an empty
                    // title.
                    binding.passengerTitle.text = when {
                        booking.isPassenger() -> resources.getString(R.string.signatureDetailsFragment_passengerTitle)
                        booking.isDelivery() && stop.isPickup() -> resources.getString(R.string.signatureDetailsFragment_senderTitle)
                        booking.isDelivery() && stop.isDropOff -> resources.getString(R.string.signatureDetailsFragment_receiverTitle)
                        else -> ""
                    }
                    binding.passengerText.text = passengerTitleText
                }

                binding.destinationTitle.text = resources.getString(R.string.signatureDetailsFragment_destinationAddressTitle)
                binding.destinationText.text = stop.address.format()

                // isTrue maps a missing signature config to false; each method row below is shown
                // when its config object exists, whatever its required flag says.
                val onlyOneMethodRequired = passenger.signature?.onlyOneMethodRequired.isTrue
                val signatureRequired = passenger.signature?.methodSignature != null
                val photoRequired = passenger.signature?.methodPhoto != null
                val conditionForVoucherPhoto = booking.isNeedToVoucherPhoto()
                // The voucher row needs both the booking condition and a finished job; a null
                // jobStatus counts as not finished.
                val voucherPhotoRequired = conditionForVoucherPhoto && containerViewModel.jobStatus?.isFinished.isTrue
                // File existence on disk drives the taken marks; a file for a method that is not
                // shown gets no mark because of the && checks below.
                val hasSignature = detailsViewModel.signatureFile.exists()
                val hasPhoto = detailsViewModel.confirmationPhotoFile.exists()
                val hasVoucherPhoto = detailsViewModel.voucherPhotoFile.exists()

                binding.confirmationTitle.isVisible = true
                binding.onlyOneMethodTitle.isVisible = onlyOneMethodRequired
                binding.signatureLayout.isVisible = signatureRequired
                binding.signatureSubDivider.isVisible = signatureRequired
                binding.photoLayout.isVisible = photoRequired
                binding.photoSubDivider.isVisible = photoRequired
                binding.voucherPhotoLayout.isVisible = voucherPhotoRequired
                binding.voucherPhotoSubDivider.isVisible = voucherPhotoRequired

                binding.signatureTakenImage.isVisible = signatureRequired && hasSignature
                binding.photoTakenImage.isVisible = photoRequired && hasPhoto
                binding.voucherPhotoTakenImage.isVisible = voucherPhotoRequired && hasVoucherPhoto

                binding.confirmationDivider.isVisible = true

                binding.confirmationTitle.text = resources.getString(R.string.signatureDetailsFragment_confirmationTitle)
                binding.onlyOneMethodTitle.text = resources.getString(R.string.signatureDetailsFragment_confirmationTitle_onlyOneMethod)

                // The required symbol is appended only for a required method outside only-one
                // mode, e.g. required=true and onlyOneMethodRequired=false gives the title with
                // the symbol, while onlyOneMethodRequired=true gives an empty suffix because
                // onlyOneMethodTitle already explains the rule.
                passenger.signature?.methodSignature?.takeIf { signatureRequired }?.let { signature ->
                    val signatureSymbolText = if (signature.required && !onlyOneMethodRequired)
                                                    resources.getString(R.string.signatureDetailsFragment_singMethodRequiredSymbol)
                                                else ""
                    binding.signatureText.text = resources.getString(R.string.signatureDetailsFragment_signatureTitle, signatureSymbolText)
                }

                passenger.signature?.methodPhoto?.takeIf { photoRequired }?.let { photo ->
                    val photoSymbolText = if (photo.required && !onlyOneMethodRequired)
                                        resources.getString(R.string.signatureDetailsFragment_singMethodRequiredSymbol)
                                    else ""
                    binding.photoText.text = resources.getString(R.string.signatureDetailsFragment_photoTitle, photoSymbolText)
                }

                if (voucherPhotoRequired) {
                    binding.voucherPhotoText.text = resources.getString(R.string.signatureDetailsFragment_voucherPhotoTitle)
                }

                // price!! throws if the booking has no price; the client price is taken for the
                // booking's current status, with extras hidden next.
                binding.priceView.bindPrices(null, booking.price!!.getClientPrice(booking.status), booking.price!!.paymentTypes, resources)
                binding.priceView.hideExtras()
                binding.confirmButtonsView.setPositiveText(resources.getString(R.string.signatureDetailsFragment_confirmButton_positive))
                binding.confirmButtonsView.setNegativeText(resources.getString(R.string.signatureDetailsFragment_confirmButton_negative))
            }
            is ScreenState.Error -> {
                runWithProgress(null)
                // The error dialog is built from the state, with serverError as its string
                // resource.
                showErrorDialog(state, R.string.serverError)
            }
            is SignatureDetailsViewModel.State.SkipSignature -> {
                val title = getString(R.string.skipSignatureDialog_title)
                val message = getString(R.string.skipSignatureDialog_message)
                val positiveButton = getString(R.string.skipSignatureDialog_positiveButton)
                val negativeButton = getString(R.string.skipSignatureDialog_negativeButton)
                // The dialog's answer is delivered under SKIP_SIGNATURE_REQUEST_KEY to the
                // listener registered in onCreate.
                showDialog(MessageDialog.Factory.newInstance(
                    title,
                    message,
                    positiveButton,
                    negativeButton,
                    requestKey = "SKIP_SIGNATURE_REQUEST_KEY"))
            }

            is SignatureDetailsViewModel.State.FilesUploaded -> {
                runWithProgress(null)
                // Tells the container that the signature step is complete once the files are
                // uploaded.
                containerViewModel.postState(SignatureContainerViewModel.State.SignatureTaken)
            }
        } }

        // The rows only post a request to the container, which handles the actual capture;
        // debouncing keeps rapid taps from posting repeatedly.
        binding.signatureLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                containerViewModel.postState(SignatureContainerViewModel.State.TakeSignature)
            }
        })
        binding.photoLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                containerViewModel.postState(SignatureContainerViewModel.State.TakePhoto)
            }
        })
        binding.voucherPhotoLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                containerViewModel.postState(SignatureContainerViewModel.State.TakeVoucherPhoto)
            }
        })

        binding.confirmButtonsView.apply {
            // The negative button posts DoConfirm to the details view model, and the positive
            // button hands the click to SignatureSubmitClickHandler.
            setOnNegativeClickListener { detailsViewModel.postState(SignatureDetailsViewModel.State.DoConfirm) }
            setOnPositiveClickListener { SignatureSubmitClickHandler(this@SignatureFragment).invoke(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the parent under the same key the skip dialog uses, and the result bundle
        // is ignored, so any result posts SkipSignature; with no parent, nothing is registered.
        parentFragment?.setFragmentResultListener("SKIP_SIGNATURE_REQUEST_KEY") { _, _ ->
            detailsViewModel.postEvent(SignatureDetailsViewModel.Event.SkipSignature)
        }
    }

    // Forwarded to the container fragment, if this fragment is hosted by one.
    override fun onResumed() {
        (parentFragment as? SignatureContainerFragment)?.onResumed()
    }
}
