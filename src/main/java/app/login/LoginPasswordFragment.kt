/*
 * Shows a login and password form and runs login through LoginScreenViewModel; both this fragment
 * and the view model write to its uiState. Typing in a field clears that field's error, and both
 * the Go key and onRetryRequested go through onLoginClicked. Each uiState change is passed to a
 * ViewEventConsumer. renderState applies a state's texts, flags and footer and then hands on its
 * step. The binding exists only from createContentView until onDestroyView, and every binding!!
 * outside that span throws.
 */
package app.login

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telsaria.taxi.mobile.driver.databinding.FragmentLoginPasswordBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.AfterTextChangedWatcher
import app.common.EditorActionHandler
import app.common.getFormattedString
import app.common.setWindowFocus
import app.common.shake
import kotlinx.coroutines.launch
import app.login2.LoginScreenViewModel
import app.login2.LoginScreenViewModel.LoginScreenState
import app.login2.login
import loginvm.LoginStates
import app.photos.ViewEventConsumer

class LoginPasswordFragment : BaseLoginFragment() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Cleared in onDestroyView so the fragment does not keep views after they are destroyed;
     * onViewCreated relies on createContentView having set it first.
     */
    private var binding: FragmentLoginPasswordBinding? = null
    /**
     * Built with the driver callsign from the arguments; it is null when there are no arguments or
     * no such entry.
     */
    private val passwordViewModel: LoginScreenViewModel by viewModels {
        viewModelFactory { initializer { LoginScreenViewModel(arguments?.getString("ARG_DRIVER_CALLSIGN")) } }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!) {
            loginEditText.addTextChangedListener(object : AfterTextChangedWatcher() {
                override fun afterTextChanged(editable: Editable?) {
                    binding!!.loginTextInputLayout.error = null
                }
            })
            passwordEditText.setOnEditorActionListener(EditorActionHandler(EditorInfo.IME_ACTION_GO, { onLoginClicked(); true }, null))
            passwordEditText.addTextChangedListener(object : AfterTextChangedWatcher() {
                override fun afterTextChanged(editable: Editable?) {
                    binding!!.passwordTextInputLayout.error = null
                }
            })
            // Observed with viewLifecycleOwner, so updates stop once the view is destroyed and the
            // binding is gone.
            passwordViewModel.uiState.observe(viewLifecycleOwner) {
                ViewEventConsumer(this@LoginPasswordFragment, 1).invoke(it)
            }
        }

    }

    override fun createContentView(layout: FrameLayout): View {
        binding = FragmentLoginPasswordBinding.bind(
            LayoutInflater.from(requireContext())
                .inflate(
                    R.layout.fragment__login_password,
                    layout,
                    false
                )
        )
        return binding!!.root
    }

    /**
     * Checks the login before the password and stops at the first blank one, setting an idle state
     * with that field's message. For example, a login made only of spaces sets just the login
     * error and never reaches login. Only when both fields are filled does it set a loading state
     * and start login.
     */
    override fun onLoginClicked() {
        val viewModel = passwordViewModel
        with(binding!!) {
            val login = loginEditText.text.toString()
            val password = passwordEditText.text.toString()
            val state = viewModel.uiState
            if (login.isBlank()) {
                state.value = LoginScreenState(
                    LoginStates.idle(),
                    getFormattedString(resId = R.string.passwordLoginFragment_emptyLoginMsg), null, null, 60
                )
                return
            }
            if (password.isBlank()) {
                state.value = LoginScreenState(
                    LoginStates.idle(),
                    null, getFormattedString(resId = R.string.passwordLoginFragment_emptyPasswordMsg), null, 54
                )
                return
            }
            state.value = LoginScreenState(LoginStates.loading(), null, null, null, 62)
            // Launched in viewModelScope, so the request belongs to the view model rather than to
            // this view and keeps running if the view is recreated.
            viewModel.viewModelScope.launch {
                viewModel.login(login, password)
            }
        }
    }

    override fun onRetryRequested() {
        // The flag is set before resubmitting so that the next login call sees it; the blank-field
        // checks still apply.
        passwordViewModel.deviceIdLogin = true
        onLoginClicked()
    }

    /**
     * Each non-null title, subtitle or footer is applied, and a null leaves the current error or
     * text as it is. Errors are therefore cleared only by the text watchers.
     */
    fun renderState(it: LoginScreenState) {
        with(binding!!) {
            with(passwordEditText) {
                setWindowFocus(8)
            }
            loginTextInputLayout.isVisible = it.showProgress
            it.title?.let { title ->
                loginTextInputLayout.error = title
                loginTextInputLayout.shake(loginEditText)
            }

            passwordTextInputLayout.isVisible = it.showRetry
            it.subtitle?.let { error ->
                passwordTextInputLayout.error = error
                passwordTextInputLayout.shake(passwordEditText)
            }

            it.footer?.let { footer ->
                loginEditText.setText(footer)
            }

            // Finally passes the nested step to the renderState overload that takes it.
            renderState(it.step)
        }
    }
}
