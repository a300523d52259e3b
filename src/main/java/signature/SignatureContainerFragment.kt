/*
 * Runs a multi-step signature flow inside one child fragment container, driven by the states
 * posted to SignatureContainerViewModel. onViewCreated observes those states, and each step state
 * sets the toolbar title and icon, then swaps in that step's fragment. SignatureTaken instead
 * finishes the screen and passes the view model's job status to the activity view model.
 * onBackPressed and onDone move the flow back by posting SignatureDetails, while back from other
 * steps leaves only if neither captured file exists.
 */
package signature

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import app.ui.list.BaseLayoutFragment
import app.ui.list.ResumeListener
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.databinding.FragmentSignatureContainerBinding
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.ui.job.signature.vm.SignatureContainerViewModel
import com.telsaria.taxi.mobile.driver.ui.job.signature.vm.SignatureContainerViewModel.State
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import common.finishScreen
import app.common.mainActivity
import app.common.showMessage
import injector.appComponent
import app.ui.inset.applyInsets
import logging.Logger

class SignatureContainerFragment : BaseLayoutFragment(), ResumeListener {

    private val activityViewModel: MainActivityViewModel by extActivityViewModels()
    /**
     * The view model is scoped to this fragment and built through SignatureRepositoryFactory's
     * result, cast to a ViewModelProvider.Factory.
     */
    private val signatureViewModel by viewModels<SignatureContainerViewModel> { SignatureRepositoryFactory(this).invoke() as androidx.lifecycle.ViewModelProvider.Factory }
    private val binding: FragmentSignatureContainerBinding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentSignatureContainerBinding::class.java)::bind
    )

    override fun getLayoutResId(): Int = R.layout.fragment__signature_container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.applyInsets()

        with(binding) {
            with(resources) {
                // Initial state
                toolbarView.setText(getString(R.string.signatureContainerFragment_title_signature))
                // The close icon with SignatureClearAction stays until the first observed state
                // replaces it.
                toolbarView.setIconWithAction(R.drawable.ic_ab_close, SignatureClearAction(this@SignatureContainerFragment))

                // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
                // the handlers never touch the toolbar of a dead view.
                signatureViewModel.state.observe(viewLifecycleOwner) { state ->
                    Logger.log("Navigation state: $state")

                    when (state) {
                        is State.TakeSignature -> {
                            toolbarView.setText(getString(R.string.signatureContainerFragment_title_signature))
                            toolbarView.setIconWithAction(R.drawable.ic_ab_back) { onBackPressed() }
                            appComponent()
                            showFragment(SignatureFragment2())
                        }
                        is State.TakeVoucherPhoto -> {
                            toolbarView.setText(getString(R.string.signatureContainerFragment_title_voucher_photo))
                            toolbarView.setIconWithAction(R.drawable.ic_ab_back) { onBackPressed() }
                            appComponent()
                            showFragment(SignatureVoucherFragment())
                        }
                        is State.TakePhoto -> {
                            toolbarView.setText(getString(R.string.signatureContainerFragment_title_photo))
                            // Here the toolbar icon resets through SignatureResetAction, while
                            // system back still goes through onBackPressed and posts
                            // SignatureDetails.
                            toolbarView.setIconWithAction(R.drawable.ic_ab_back, SignatureResetAction(this@SignatureContainerFragment))
                            appComponent()
                            showFragment(TakePhotoFragment())
                        }
                        is State.SignatureTaken -> {
                            // The screen is finished before the activity state is posted, and
                            // jobStatus is read from the view model at that moment.
                            finishScreen(null)
                            activityViewModel.postState(MainActivity.State.SignatureTaken(signatureViewModel.jobStatus))
                        }
                        is State.SignatureDetails -> {
                            toolbarView.setText(getString(R.string.signatureContainerFragment_title_signature))
                            // The details step shows a close icon with SignatureDismissAction
                            // rather than a back arrow.
                            toolbarView.setIconWithAction(R.drawable.ic_ab_close, SignatureDismissAction(this@SignatureContainerFragment))
                            appComponent()
                            showFragment(SignatureFragment())
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        with(resources) {
            // The branch depends on which step fragment currently occupies the container.
            when (childFragmentManager.findFragmentById(R.id.fragment_container)) {
                is SignatureFragment2,
                is TakePhotoFragment,
                -> {
                    // For example, with TakePhotoFragment showing, back posts SignatureDetails,
                    // and the observer then swaps in SignatureFragment.
                    signatureViewModel.postState(State.SignatureDetails)
                }

                else -> {
                    // Leave only when nothing has been captured yet
                    if (!signatureViewModel.signatureFile.exists() &&
                            !signatureViewModel.confirmationPhotoFile.exists()
                    ) {
                        // This branch covers the details and voucher steps and anything else in
                        // the container, and it leaves only while both the signature file and the
                        // confirmation photo file are absent.
                        mainActivity.handleBackNavigation()
                    } else {
                        // If either file exists, the user stays on the current step and sees an
                        // error message instead.
                        showMessage(getString(R.string.signatureDetailsFragment_backActionError))
                    }
                }
            }
        }
    }

    /** A finished signature or photo step returns to the details step. */
    override fun onDone() {
        signatureViewModel.postState(State.SignatureDetails)
    }

    /** Closes the signature screen (the toolbar's close actions). */
    fun dismiss() = finishScreen(null)

    private fun showFragment(fragment: BaseLayoutFragment) {
        // Setting allowStateLoss lets the replace commit even after state has been saved, though
        // such a commit can be lost if the fragment is later restored.
        childFragmentManager.commit(allowStateLoss = true) {
            // Replace drops whichever step fragment was in the container, so only one step is
            // attached at a time.
            replace(R.id.fragment_container, fragment)
        }
    }

    companion object

}
