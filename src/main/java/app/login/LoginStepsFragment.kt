package app.login

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.fragment.app.viewModels
import app.ui.list.BaseLayoutFragment
import base.SafeClickListener
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.databinding.FragmentLoginStepsBinding
import com.telsaria.taxi.mobile.driver.ui.main.vm.TelephonyViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.Logger as AppLogger
import app.login2.LoginContainerViewModel
import loginvm.LoginStepsState
import app.login2.LoginStepsViewModel
import app.core.SettingsStore
import views.setupInfoText

class LoginStepsFragment : BaseLayoutFragment() {

    private val stepsViewModel: LoginStepsViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the parent fragment, so this instance is shared with the parent and its other
     * children. requireParentFragment throws if this fragment is not nested.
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

            loginButton.setOnClickListener(object : SafeClickListener() {
                override fun onSafeClick(view: View) {
                    stepsViewModel.loadLoginTypes(true)
                }
            })

            callControllerButton.setOnClickListener(object : SafeClickListener() {
                override fun onSafeClick(view: View) {
                    AppLogger.logWarning("Call controller button click")
                    // The controller number is read from settings on each click, not when the view
                    // is created.
                    telephonyViewModel.callNumber(SettingsStore.AccountSettings.Controller.getPhoneNumber())
                }
            })

            deviceIdTextView.text = SettingsStore.BuildInfo.getDeviceId()
        }

        // While progress is shown and on Error, the step container is emptied. Only
        // ActivationOrLoginByPassword puts a step into it; the other states leave it as it is.
        stepsViewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState.isProgress) {
                // Removing the current step keeps a stale form from staying visible under the
                // progress state.
                val currentFragment =
                    childFragmentManager.findFragmentById(R.id.loginStepsContainer)
                // findFragmentById returns null when the container is empty, so remove is only
                // committed when there is a fragment to remove.
                if (currentFragment != null) {
                    childFragmentManager.commit { remove(currentFragment) }
                }
            } else {
                when (uiState) {
                    is LoginStepsState.Error -> {
                        val currentFragment =
                            childFragmentManager.findFragmentById(R.id.loginStepsContainer)
                        if (currentFragment != null) {
                            childFragmentManager.commit { remove(currentFragment) }
                        }
                    }
                    is LoginStepsState.LoginTypes -> {
                    }
                    is LoginStepsState.PhoneLogin -> {
                    }
                    is LoginStepsState.ActivationOrLoginByPassword -> {
                        // The login button stays hidden once the activation step owns the
                        // container.
                        binding.loginButton.isVisible = false
                        childFragmentManager.commit {
                            // replace swaps out any step already in the container, so a repeated
                            // state does not stack fragments.
                            replace<QuickActivationFragment>(R.id.loginStepsContainer)
                        }
                    }
                    is LoginStepsState.PhoneRegister -> {
                    }
                    is LoginStepsState.FreeContactsLogin -> {
                    }
                }
            }
        }

    }
}
