/*
 * Handles one-off login events: two call the fragment's fragmentViewModel, three push a screen
 * onto the container's child fragment manager, and one shows an error dialog. Each pushed screen
 * replaces the content of one container view and goes on the back stack under its class's
 * canonical name, so a back press pops it with the pop animations. commitAllowingStateLoss lets a
 * push run even after the state is saved, but such a change is lost if the fragment is later
 * restored.
 */
package app.login

import androidx.core.os.bundleOf
import app.login2.LoginContainerViewModel
import app.core.showDialog
import app.dialog3.MessageButtonDialog
import app.settings.SettingsConnectionsFragment
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.flow.FlowCollector
import logging.LogMasker
import ixnotia.StripeMandatoryOnboardingFragment

class UiEventHandler(private val fragment: LoginContainerFragment) :
    FlowCollector<LoginContainerViewModel.LoginEvent> {
    override suspend fun emit(value: LoginContainerViewModel.LoginEvent) {
        LogMasker.logPlain("LoginContainer.UiEvent = $value")
        when (value) {
            // OpenMain only triggers setupBluetoothDevices; no screen change happens in this
            // handler.
            LoginContainerViewModel.LoginEvent.OpenMain -> {
                val viewModel = fragment.fragmentViewModel
                viewModel.setupBluetoothDevices()
            }

            is LoginContainerViewModel.LoginEvent.OpenPayBalance -> {
                val viewModel = fragment.fragmentViewModel
                LogMasker.logInfo("showPayments")
                // Moves to the payments state, passing true and the event's requestKey through
                // unchanged.
                viewModel.setState(MainActivity.State.Payments(true, value.requestKey))
            }

            is LoginContainerViewModel.LoginEvent.OpenIxnoTia -> {
                val onboardingFragment = StripeMandatoryOnboardingFragment()
                val transaction = fragment.childFragmentManager.beginTransaction()
                // The four animations are enter, exit, pop enter and pop exit: slides
                // right-to-left on push and left-to-right on back.
                transaction.setCustomAnimations(
                    R.anim.anim_slide_enter_rtl,
                    R.anim.anim_slide_exit_rtl,
                    R.anim.anim_slide_enter_ltr,
                    R.anim.anim_slide_exit_ltr
                )
                // replace affects only fragments in the given container, so a screen in
                // fragment_container stays attached underneath the onboarding.
                transaction.replace(R.id.stripe_onboarding_container, onboardingFragment)
                transaction.addToBackStack(StripeMandatoryOnboardingFragment::class.java.canonicalName)
                transaction.commitAllowingStateLoss()
            }

            LoginContainerViewModel.LoginEvent.OpenSettings -> {
                // The local shadows the handler's property, hence this.fragment below.
                val fragment = SettingsConnectionsFragment()
                val transaction = this.fragment.childFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.anim_slide_enter_rtl,
                    R.anim.anim_slide_exit_rtl,
                    R.anim.anim_slide_enter_ltr,
                    R.anim.anim_slide_exit_ltr
                )
                transaction.replace(R.id.fragment_container, fragment)
                transaction.addToBackStack(SettingsConnectionsFragment::class.java.canonicalName)
                transaction.commitAllowingStateLoss()
            }

            LoginContainerViewModel.LoginEvent.OnBackPressed -> {
                fragment.onResume()
            }

            is LoginContainerViewModel.LoginEvent.OpenRegistration -> {
                val registrationUrl = value.registrationUrl
                val webViewFragment = RegistrationWebViewFragment()
                webViewFragment.arguments = bundleOf("ARG_URL" to registrationUrl)
                val transaction = fragment.childFragmentManager.beginTransaction()
                // Push and pop use the same pair: the screen slides in upward and leaves toward
                // the bottom.
                transaction.setCustomAnimations(
                    R.anim.animation__slide_in_up,
                    R.anim.animation__slide_out_bottom,
                    R.anim.animation__slide_in_up,
                    R.anim.animation__slide_out_bottom
                )
                transaction.replace(R.id.web_view_container, webViewFragment)
                transaction.addToBackStack(RegistrationWebViewFragment::class.java.canonicalName)
                transaction.commitAllowingStateLoss()
            }

            // Shows a message dialog holding only the network error string.
            LoginContainerViewModel.LoginEvent.ShowPayBalanceError -> {
                fragment.showDialog(
                    MessageButtonDialog.Factory.newInstance(message = fragment.getString(R.string.networkError))
                )
            }
        }
    }
}
