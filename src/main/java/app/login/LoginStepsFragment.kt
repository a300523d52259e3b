/*
 * Runs the login steps screen. One button asks LoginStepsViewModel to load login types, another
 * dials the controller through TelephonyViewModel, and the device id is shown. An observer on the
 * steps uiState passes its loading flag to the parent's LoginContainerViewModel, sets view
 * visibility and errors, and turns the chosen step into a container state. The container view
 * model is shared with the parent fragment, so this fragment must have a parent.
 */
package app.login

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.ui.list.BaseLayoutFragment
import app.ui.list.DebouncedClickListener
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.databinding.FragmentLoginStepsBinding
import com.telsaria.taxi.mobile.driver.ui.main.vm.TelephonyViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.Logger as AppLogger
import app.login2.LoginContainerViewModel
import app.login2.LoginStepsViewModel
import app.core.AppPrefs
import views.setupInfoText

class LoginStepsFragment : BaseLayoutFragment() {

    /**
     * Created with the device id from build info; the same id is shown in deviceIdTextView.
     */
    private val stepsViewModel: LoginStepsViewModel by viewModels {
        viewModelFactory { initializer { LoginStepsViewModel(AppPrefs.BuildInfo.deviceId) } }
    }

    /**
     * Scoped to the parent fragment, so it is the same instance the parent uses;
     * requireParentFragment throws when there is no parent.
     */
    val activationViewModel: LoginContainerViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val telephonyViewModel: TelephonyViewModel by extActivityViewModels()

    override fun getLayoutResId(): Int = R.layout.fragment__login_steps

    private val binding: FragmentLoginStepsBinding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentLoginStepsBinding::class.java)::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            deviceIdTextView.setupInfoText()

            loginButton.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    stepsViewModel.loadLoginTypes(true)
                }
            })

            callControllerButton.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    AppLogger.logWarning("Call controller button click")
                    // controllerNumber is read at click time, so the latest value in settings is
                    // dialed.
                    telephonyViewModel.dial(AppPrefs.SettingsStore.AccountSettings.controllerNumber)
                }
            })

            // Whether this text is visible depends on uiState.deviceIdVisible in the observer
            // below.
            deviceIdTextView.text = AppPrefs.BuildInfo.deviceId
        }

        // Bound to viewLifecycleOwner, so the binding is never touched after the view is
        // destroyed.
        stepsViewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            activationViewModel.setLoading(uiState.loading)
            with(binding) {
                loginButton.isVisible = uiState.loginButtonVisible
                callControllerButton.isVisible = uiState.callControllerButtonVisible
                deviceIdTextView.isVisible = uiState.deviceIdVisible
                errorMessageView.isVisible = uiState.errorVisible
                // The error view is filled only when it is shown; a hidden error view keeps its
                // previous icon and message.
                if (uiState.errorVisible) errorMessageView.showError(uiState.errorIconResId, uiState.errorMessage)
            }
            // While progress is shown and on an error the step container is emptied; each step the
            // server chose is handed to the login container.
            when (val step = uiState.loginStep) {
                // Removes whatever sits in loginStepsContainer; if the container is already empty,
                // no transaction is made.
                null -> {
                    val currentFragment =
                        childFragmentManager.findFragmentById(R.id.loginStepsContainer)
                    if (currentFragment != null) {
                        childFragmentManager.commit { remove(currentFragment) }
                    }
                }
                LoginStepsViewModel.LoginStep.QuickActivation ->
                    activationViewModel.setState(LoginContainerViewModel.LoginState.QuickActivation)
                // The password step starts with a null argument here.
                LoginStepsViewModel.LoginStep.LoginByPassword ->
                    activationViewModel.setState(LoginContainerViewModel.LoginState.LoginByPassword(null))
                is LoginStepsViewModel.LoginStep.LoginByDeviceId ->
                    activationViewModel.setState(LoginContainerViewModel.LoginState.LoginByDeviceId(step.loginByPasswordAllowed, true))
                is LoginStepsViewModel.LoginStep.SelectDriver ->
                    activationViewModel.setState(LoginContainerViewModel.LoginState.SelectDriver(step.drivers, step.loginWithPassword))
                is LoginStepsViewModel.LoginStep.UpdateRequired ->
                    activationViewModel.showUpdateRequired(message = step.message, appLink = step.appLink)
            }
            // Runs after the step is handled; a non-null registrationUrl is written into the
            // container's _errorMessage, and a null leaves it unchanged.
            uiState.registrationUrl?.let { activationViewModel._errorMessage.value = it }
        }
    }
}
