/*
 * Runs the quick activation login screen, which collects a vehicle callsign, a password and a list
 * of driver callsigns, checks them and then asks QuickActivationViewModel to activate. Any edit to
 * the vehicle or password field clears all three field errors. The driver list field cannot be
 * typed into; drivers are added through AddDriverDialog, which gets the current callsign list. The
 * dialog's answer comes back through a fragment result listener under "ADD_DIALOG_REQUEST_KEY".
 * View model state, both validation errors and activation progress, goes to
 * ActivationStateHandler.
 */
package app.login

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.common.AfterTextChangedWatcher
import app.common.getFormattedString
import app.common.setWindowFocus
import app.core.showDialog
import app.login.dialogs.AddDriverDialog
import app.login2.quickActivation
import app.login2.QuickActivationViewModel
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.databinding.FragmentQuickActivationBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.launch

class QuickActivationFragment : BaseLoginFragment() {

    /**
     * Delegated with viewModels(), so the view model is scoped to this fragment and lives through
     * configuration changes.
     */
    internal val viewModel: QuickActivationViewModel by viewModels()
    
    /**
     * Assigned in createContentView; onViewCreated and every listener read it, so reading it
     * before that method has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentQuickActivationBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            vehicleCallsign.addTextChangedListener(object : AfterTextChangedWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    clearErrors()
                }
            })
            password.addTextChangedListener(object : AfterTextChangedWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    clearErrors()
                }
            })
            password.setOnEditorActionListener(SubmitOnEditorActionListener(password, this@QuickActivationFragment))
            // Turns off the cursor, focus and soft keyboard, so the field only shows callsigns and
            // cannot be typed into.
            driversCallsigns.run {
                isCursorVisible = false
                isFocusable = false
                showSoftInputOnFocus = false
            }
            addDriverButton.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    clearErrors()
                    // Errors and focus on both text fields are cleared before the dialog opens.
                    binding.root.setWindowFocus(8)
                    binding.vehicleCallsign.clearFocus()
                    binding.password.clearFocus()
                    // Read when the button is clicked, so the dialog always gets the list as it is
                    // at that moment.
                    val callsigns = viewModel.callsignList
                    showDialog(AddDriverDialog().apply {
                        arguments = bundleOf("ARG_CALLSIGNS" to callsigns)
                    })
                }
            })
        }
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed, even if
        // the fragment lives on.
        viewModel.state.observe(viewLifecycleOwner, ActivationStateHandler(this))

        // Registered on the activity's fragment manager, not this fragment's, and only if an
        // activity is attached; it is removed with the view lifecycle.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "ADD_DIALOG_REQUEST_KEY",
            viewLifecycleOwner,
            ActivationResultListener(this)
        )
    }

    override fun createContentView(layout: FrameLayout): View? {
        binding = FragmentQuickActivationBinding.bind(
            LayoutInflater.from(requireContext()).inflate(R.layout.fragment__quick_activation, layout, false)
        )
        return binding.root
    }

    override fun onLoginClicked() {
        binding.run {
            val vehicleCallsign = vehicleCallsign.text.toString()
            val password = password.text.toString()

            // Checks run in order and the first failure wins, so only one error shows at a time.
            // For example, with two drivers, an empty vehicle field and an empty password, only
            // the vehicle error is set. With exactly one driver, an empty vehicle callsign passes.
            val error: QuickActivationViewModel.QuickActivationUiState? = when {
                viewModel.callsignList.isEmpty() -> {
                    QuickActivationViewModel.QuickActivationUiState(
                        callsignListError =
                            getFormattedString(R.string.quickActivationFragment_emptyDriverCallsignError)
                    )
                }

                viewModel.callsignList.size > 1 && vehicleCallsign.isEmpty() -> {
                    QuickActivationViewModel.QuickActivationUiState(
                        vehicleError =
                            getFormattedString(R.string.quickActivationFragment_emptyVehicleCallsignError)
                    )
                }

                password.isEmpty() -> {
                    QuickActivationViewModel.QuickActivationUiState(
                        passwordError =
                            getFormattedString(R.string.quickActivationFragment_emptyPasswordError)
                    )
                }

                else -> null
            }

            if (error != null) {
                // Setting the state sends the error to ActivationStateHandler; no request is made.
                viewModel.state.value = error
                return
            }

            // A state flagged rootContainerInvisible is posted before the request starts.
            viewModel.state.value = QuickActivationViewModel.QuickActivationUiState(uiState = viewModel.idleState(), rootContainerInvisible = true)
            viewModel.quickActivation(vehicleCallsign, password)
        }
    }

    /**
     * Does nothing.
     */
    override fun onRetryRequested() = Unit

    /**
     * Clears the error on all three inputs at once, whichever field changed.
     */
    fun clearErrors() {
        binding.run {
            vehicleCallsignInput.error = null
            driverCallsignsInput.error = null
            passwordInput.error = null
        }
    }

    companion object {
        const val DEFAULT_ARG = 0
    }

}
