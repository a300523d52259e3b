/*
 * Renders each login state by building the matching child fragment, packing the state's fields
 * into its arguments bundle and passing it to the container's showFragment with the container's
 * child fragment manager. Every state except Splash opens exactly one screen. The receiving
 * fragments look these values up by their string keys, so a key renamed on only one side leaves
 * that screen without its argument.
 */
package app.login

import android.os.Bundle
import androidx.core.os.bundleOf
import app.login2.LoginContainerViewModel
import kotlinx.coroutines.flow.FlowCollector
import logging.LogMasker

class ScreenRenderer(private val fragment: LoginContainerFragment) :
    FlowCollector<LoginContainerViewModel.LoginState> {
    override suspend fun emit(value: LoginContainerViewModel.LoginState) {
        // Every state is logged before rendering, Splash included, so the log shows the full
        // sequence of screens.
        LogMasker.logPlain("LoginContainer.LoginScreen = $value")
        when (value) {
            is LoginContainerViewModel.LoginState.LoginByPassword -> {
                // The callsign may be null; the showFragment flag below is true only when one is
                // present, and a null is still stored under the callsign key.
                val fragmentFullId = value.callsign
                val fragment = LoginPasswordFragment()
                fragment.arguments = Bundle().apply {
                    putString("ARG_DRIVER_CALLSIGN", fragmentFullId)
                }
                // The local fragment shadows the renderer's property, so this.fragment is needed
                // to reach the container here and in the other branches.
                this.fragment.showFragment(this.fragment.childFragmentManager, fragment, fragmentFullId != null)
            }

            is LoginContainerViewModel.LoginState.LoginByDeviceId -> {
                val loginByPasswordAllowed = value.loginByPasswordAllowed
                val autoLogin = value.autoLogin
                val fragment = TripFragment()
                LogMasker.logDebug(
                    "DeviceIdLoginFragment: autoLogin=$autoLogin, loginByPasswordAllowed=$loginByPasswordAllowed",
                    null
                )
                fragment.arguments = Bundle().apply {
                    putBoolean("ARG_LOGIN_BY_PASSWORD_ALLOWED", loginByPasswordAllowed)
                    putBoolean("ARG_AUTO_LOGIN", autoLogin)
                }
                this.fragment.showFragment(this.fragment.childFragmentManager, fragment)
            }

            is LoginContainerViewModel.LoginState.SelectVehicle -> {
                val fragment = SelectVehicleFragment()
                // Wrapping the list in an ArrayList gives bundleOf a Serializable value; bundleOf
                // picks the put call from each value's runtime type and throws for a type it
                // cannot store.
                fragment.arguments = bundleOf(
                    "ARG_VEHICLES" to ArrayList(value.vehicles),
                    "ARG_SCAN_QR_CODE_AVAILABLE" to value.qrAvailable,
                    "ARG_LOGIN" to value.login,
                    "ARG_PASSWORD" to value.password
                )
                this.fragment.showFragment(this.fragment.childFragmentManager, fragment)
            }

            is LoginContainerViewModel.LoginState.SelectDriver -> {
                val fragment = SelectDriverFragment()
                fragment.arguments = Bundle().apply {
                    // putSerializable accepts the ArrayList, but the whole bundle can be saved
                    // only if the driver elements are serializable too.
                    putSerializable("DRIVERS", ArrayList(value.drivers))
                    putBoolean("LOGIN_WITH_PASSWORD", value.loginWithPassword)
                }
                this.fragment.showFragment(this.fragment.childFragmentManager, fragment)
            }

            is LoginContainerViewModel.LoginState.UpdateRequired -> {
                val fragment = UpdateFragment()
                // If the message or link is null, bundleOf stores null under that key.
                fragment.arguments = bundleOf(
                    "ARG_AUTO_UPDATE" to value.autoUpdate,
                    "ARG_MESSAGE" to value.message,
                    "ARG_LINK" to value.appLink
                )
                this.fragment.showFragment(this.fragment.childFragmentManager, fragment)
            }

            // These states carry no data, so their screens get no arguments.
            LoginContainerViewModel.LoginState.GetDriverState -> {
                val fragment = GetDriverStateFragment()
                this.fragment.showFragment(this.fragment.childFragmentManager, fragment)
            }

            LoginContainerViewModel.LoginState.LoginSteps -> {
                val fragment = LoginStepsFragment()
                this.fragment.showFragment(this.fragment.childFragmentManager, fragment)
            }

            LoginContainerViewModel.LoginState.QuickActivation -> {
                val fragment = QuickActivationFragment()
                this.fragment.showFragment(this.fragment.childFragmentManager, fragment)
            }

            // The container starts on Splash and shows nothing until the first real step.
            LoginContainerViewModel.LoginState.Splash -> Unit
        }
    }
}
